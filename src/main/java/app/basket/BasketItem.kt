/*
 * Basket list entry whose view type selects the adapter's row layout.
 */
package app.basket

interface BasketItem {

    companion object{}

    fun getViewType() : Int
}
