/*
 * The add-new-address tile; type defaults to 0, the add-new view type.
 */
package delivery.address

data class OrderNewAddressItem(
    private val type: Int = 0,
    val onClicked: () -> Unit
) : DeliveryItem() {
    override val viewType get() = type
}
