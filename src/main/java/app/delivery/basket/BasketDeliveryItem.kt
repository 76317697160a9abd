/*
 * Holds the data of one basket row together with the three click callbacks its buttons call. Its
 * id comes from itemId through Identifiable. equals and hashCode compare only the six data fields,
 * so two items that differ only in their callbacks are equal.
 */
package app.delivery.basket

import app.ui.adapters.Identifiable

class BasketDeliveryItem(
    private val itemId: Int,
    private val title: String,
    private val imageUrl: String,
    private val price: Double,
    private val oldPrice: Double?,
    private val count: Int,
    private val onClickedAddItem: () -> Unit,
    private val onClickedRemoveItem: () -> Unit,
    private val onClickedCloseItem: () -> Unit
) : Identifiable {
    override val id: Int get() = itemId

    fun getTitle() = title

    fun getImageUrl() = imageUrl

    fun getPrice() = price

    fun getOldPrice() = oldPrice

    fun getCount() = count

    fun getOnClickedAddItem() = onClickedAddItem

    fun getOnClickedRemoveItem() = onClickedRemoveItem

    fun getOnClickedCloseItem() = onClickedCloseItem

    // The click callbacks take no part in equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BasketDeliveryItem

        if (id != other.id) return false
        if (title != other.title) return false
        if (imageUrl != other.imageUrl) return false
        if (price != other.price) return false
        if (oldPrice != other.oldPrice) return false
        if (count != other.count) return false

        return true
    }

    /**
     * Uses the same six fields as equals, so equal items get equal hash codes; each step
     * multiplies the running value by 31 before adding the next field, and a null oldPrice counts
     * as 0.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + (oldPrice?.hashCode() ?: 0)
        result = 31 * result + count
        return result
    }

    /**
     * The callbacks appear here as their default lambda text.
     */
    override fun toString(): String =
        "BasketDeliveryItem(id=$itemId, title=$title, imageUrl=$imageUrl, price=$price, oldPrice=$oldPrice" +
            ", count=$count, onClickedAddItem=$onClickedAddItem, onClickedRemoveItem=$onClickedRemoveItem" +
            ", onClickedCloseItem=$onClickedCloseItem)"
}
