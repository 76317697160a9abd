/*
 * Basket header row naming a retail point, identified by its id.
 */
package app.basket

data class BasketTitlePartnerItem(
    val retailPointId: Long,
    val retailPointName : String
) : BasketItem{

    override fun getViewType(): Int = 0
}
