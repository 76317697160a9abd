/*
 * Basket row for one good, holding its price, total, gift count and count, plus the add, remove
 * and close callbacks the row's view calls.
 */
package app.basket

import app.tariff.units.UiText

data class BasketGoodItem(
    val id: Long,
    val imageUrl: String,
    val labelText: UiText,
    val title: String,
    val price: Double,
    val total: Double,
    val giftCount: Int,
    val count: Int,
    val onClickedAddItem: () -> Unit,
    val onClickedRemoveItem: () -> Unit,
    val onClickedCloseItem: () -> Unit
) : BasketItem() {
    override val viewType: Int get() = ITEM_GOOD
}
