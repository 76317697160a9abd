/*
 * Carries the display data for one guest group: adult and children counts, a per-child age list,
 * optional short room info and the callbacks the view fires for count changes, adding or deleting
 * a room and deleting the booking. Equality and hashing are written by hand so that only the data
 * fields count. An item rebuilt with fresh lambdas therefore still equals the previous one with
 * the same data.
 */
package app.booking.guests

import app.ui.adapters.Identifiable
import com.zalderia.ui.booking.main.model.UiBookingShortRoomInfo

class UiBookingGuestGroupItem(
    override val id: Int,
    val counter: Pair<Int, Int?>,
    val adultsCount: Int,
    val childrenCount: Int,
    val uiChildrenAges: List<UiBookingMainChildrenInfoItem>,
    val uiBookingShortRoomInfo: UiBookingShortRoomInfo?,
    val onAdultsCountChanged: (value: Int) -> Unit,
    val onChildrenCountChanged: (value: Int) -> Unit,
    val onClickAddRoom: () -> Unit,
    val onClickDeleteRoom: () -> Unit,
    val onClickDeleteBooking: () -> Unit,
) : Identifiable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UiBookingGuestGroupItem

        if (id != other.id) return false
        if (counter != other.counter) return false
        if (adultsCount != other.adultsCount) return false
        if (childrenCount != other.childrenCount) return false
        // List equality checks the elements one by one with UiBookingMainChildrenInfoItem.equals,
        // which also ignores callbacks.
        if (uiChildrenAges != other.uiChildrenAges) return false
        if (uiBookingShortRoomInfo != other.uiBookingShortRoomInfo) return false
        // callbacks are not compared

        return true
    }

    override fun hashCode(): Int {
        var result = id
        // Pair's hash combines both parts, so a null second value is handled without a check here.
        result = 31 * result + counter.hashCode()
        result = 31 * result + adultsCount
        result = 31 * result + childrenCount
        result = 31 * result + uiChildrenAges.hashCode()
        // A missing room info adds 0, so null and a room info whose hash is 0 land in the same
        // bucket; equals still tells them apart.
        result = 31 * result + (uiBookingShortRoomInfo?.hashCode() ?: 0)
        // callbacks are not hashed
        return result
    }

    /**
     * Unlike equals and hashCode, the text includes the callbacks, so two equal items can print
     * differently.
     */
    override fun toString(): String {
        return "UiBookingGuestGroupItem(id=$id, counter=$counter, adultsCount=$adultsCount, childrenCount=$childrenCount, uiChildrenAges=$uiChildrenAges, uiBookingShortRoomInfo=$uiBookingShortRoomInfo, onAdultsCountChanged=$onAdultsCountChanged, onChildrenCountChanged=$onChildrenCountChanged, onClickAddRoom=$onClickAddRoom, onClickDeleteRoom=$onClickDeleteRoom, onClickDeleteBooking=$onClickDeleteBooking)"
    }


    /**
     * Read-only alias that returns the same list reference as uiChildrenAges, not a copy.
     */
    val childrenAges: List<UiBookingMainChildrenInfoItem> get() = uiChildrenAges

    val roomInfo: UiBookingShortRoomInfo? get() = uiBookingShortRoomInfo
}
