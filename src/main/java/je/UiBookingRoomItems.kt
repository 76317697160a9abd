package je

import app.ui.amenities.UiPriorityAmenity
import com.zalderia.staff.domain.models.booking.room.BookingRoomType

/**
 * The form the room list builds a room row in. The row's fields take them in this order: guest
 * places, free rooms, area, name and the price from.
 */
fun UiBookingRoomItem(
    id: BookingRoomType,
    images: List<String>,
    popularAmenities: List<UiPriorityAmenity>,
    occupancy: Int?,
    freeRooms: Int?,
    areaMeter: Int?,
    roomName: String?,
    price: Double?,
    onRoomClick: () -> Unit,
    onBookClick: () -> Unit,
) = UiBookingRoomItem(id.code, images, popularAmenities, occupancy, freeRooms, areaMeter, roomName, price, onRoomClick, onBookClick)
