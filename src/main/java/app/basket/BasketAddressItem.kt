/*
 * Basket row naming a retail point, its address and goods count.
 */
package app.basket

data class BasketAddressItem(
    val retailPointId: Long,
    val retailPointName : String,
    val address : String,
    val count : Int
) : BasketItem {

    override fun getViewType(): Int = 3
}
