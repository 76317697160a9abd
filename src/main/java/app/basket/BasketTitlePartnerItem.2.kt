/*
 * Basket row that heads a retail point's group, reported as ITEM_TITLE.
 */
package app.basket

data class BasketTitlePartnerItem(
    val retailPointId: Long,
    val retailPointName: String,
) : BasketItem() {
    override val viewType: Int get() = ITEM_TITLE
}
