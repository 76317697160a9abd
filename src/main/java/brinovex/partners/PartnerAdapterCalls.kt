package brinovex.partners

import app.ui.amenities.UiPriorityAmenity
import com.zalderia.ui.widgets.booking.WidgetBookingRoomInfo

// The forms the room row of PartnerAdapter calls its widget by.

fun WidgetBookingRoomInfo.setImageUrl(url: String?) = setImage(url)

fun WidgetBookingRoomInfo.setPriorityAmenities(amenities: List<UiPriorityAmenity>) = setAmenities(amenities)

/** The row's fields in the order the room list fills them: guest places, free rooms, area, name, price from. */
fun WidgetBookingRoomInfo.setDetails(seats: Int?, roomCount: Int?, roomSize: Int?, roomName: String?, price: Double?) =
    bindRoomInfo(seats, roomCount, roomSize, roomName, price)
