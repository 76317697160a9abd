/*
 * Base type for adapter rows, where viewType 0 means the add-new tile and 1 means an address.
 */
package delivery.address

sealed class DeliveryItem {
    abstract val viewType: Int

    companion object {
        const val ITEM_VIEW_TYPE_ADD_NEW_BUTTON = 0
        const val ITEM_VIEW_TYPE = 1
    }
}
