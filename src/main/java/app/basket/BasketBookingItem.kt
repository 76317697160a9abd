/*
 * Basket row for a booked room: position counter, id and room summary.
 */
package app.basket

import com.zalderia.ui.booking.main.model.UiBookingShortRoomInfo

class BasketBookingItem (
    val counter: Pair<Int, Int?>,
    val id: Int,
    val uiBookingShortRoomInfo: UiBookingShortRoomInfo?,
) : BasketItem {


    override fun getViewType(): Int  = 4

}
