/*
 * A saved address row holding its selection state and tap callbacks; equality includes the
 * callback instances.
 */
package delivery.address

data class OrderAddressItem(
    val id: Long,
    val location: String,
    val entrance: String,
    val floor: String,
    val apartment: String,
    val isSelected: Boolean,
    val onClicked: () -> Unit,
    val onClickedEdit: () -> Unit
) : DeliveryItem() {
    override val viewType get() = ITEM_VIEW_TYPE
}
