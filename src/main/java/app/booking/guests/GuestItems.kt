package app.booking.guests

import com.zalderia.staff.domain.models.booking.BookingGroupId
import com.zalderia.ui.booking.main.model.UiBookingShortRoomInfo

/** The names the booking screens use for their guest rows. */
typealias ChildrenInfoItem = UiBookingMainChildrenInfoItem
typealias GuestGroupItem = UiBookingGuestGroupItem

/** The form the main booking screen builds a guest group row in. */
fun GuestGroupItem(
    groupId: BookingGroupId,
    index: Pair<Int, Int?>,
    adultCount: Int,
    childCount: Int,
    childAges: List<UiBookingMainChildrenInfoItem>,
    roomInfo: UiBookingShortRoomInfo?,
    onAdultCountChange: (value: Int) -> Unit,
    onChildCountChange: (value: Int) -> Unit,
    selectRoom: () -> Unit,
    cleanRoom: () -> Unit,
    removeRoom: () -> Unit,
) = UiBookingGuestGroupItem(
    groupId.id, index, adultCount, childCount, childAges, roomInfo, onAdultCountChange,
    onChildCountChange, onClickAddRoom = selectRoom, onClickDeleteRoom = cleanRoom,
    onClickDeleteBooking = removeRoom,
)
