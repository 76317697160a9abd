/*
 * Basket row for one booking, reported to adapters as ITEM_BOOKING; its room info may be null.
 */
package app.basket

import com.zalderia.ui.booking.main.model.UiBookingShortRoomInfo

data class BasketBookingItem(
    val id: Int,
    val counter: Pair<Int, Int?>,
    val uiBookingShortRoomInfo: UiBookingShortRoomInfo?
) : BasketItem() {
    override val viewType: Int get() = ITEM_BOOKING
}
