/*
 * Immutable list row grouping guest rows under one id, with a counter pair and an optional short
 * room description.
 */
package bookingsummary

import app.ui.adapters.Identifiable
import com.zalderia.ui.booking.main.model.UiBookingShortRoomInfo

data class UiBookingSummaryGroupItem(
    override val id: Int,
    val counter: Pair<Int, Int?>,
    val guestList: List<UiBookingSummaryGuestItem>,
    val uiBookingShortRoomInfo: UiBookingShortRoomInfo?
) : Identifiable {
    /**
     * Read-only alias that always returns uiBookingShortRoomInfo itself.
     */
    val roomInfo: UiBookingShortRoomInfo? get() = uiBookingShortRoomInfo
}
