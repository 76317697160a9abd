/*
 * Basket row for a retail point's address, drawn with the ITEM_ADDRESS layout.
 */
package app.basket

data class BasketAddressItem(
    val retailPointId: Long,
    val retailPointName: String,
    val address: String,
    val count: Int
) : BasketItem() {
    override val viewType: Int get() = ITEM_ADDRESS
}
