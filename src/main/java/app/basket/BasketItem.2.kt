/*
 * Sealed root of all basket rows; each subtype returns one of these constants as viewType to
 * choose its layout.
 */
package app.basket

sealed class BasketItem {
    abstract val viewType: Int

    companion object {
        const val ITEM_TITLE = 0
        const val ITEM_GOOD = 1
        const val ITEM_TARIFF = 2
        const val ITEM_ADDRESS = 3
        const val ITEM_BOOKING = 4
    }
}
