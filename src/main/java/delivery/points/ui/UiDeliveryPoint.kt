/*
 * Holds the fields a delivery point row displays, plus its click callback. The secondary
 * constructor copies these from the domain DeliveryPoint. onClick is a constructor property, so it
 * takes part in equals and hashCode.
 */
package delivery.points.ui

import com.zalderia.staff.domain.models.delivery.DeliveryPoint
import com.zalderia.staff.domain.models.place.Address

import app.ui.adapters.Identifiable

data class UiDeliveryPoint(
    override val id: Int,

    val categoryId: Long,
    val networkId: Long,

    val address: Address,
    val title: String,
    val rating: Double,
    val phone: String,
    val images: List<String>,

    val onClick: () -> Unit,
) : Identifiable {
    /**
     * The domain id is converted with toInt() to fit the Int id that Identifiable requires.
     */
    constructor(deliveryPoint: DeliveryPoint, onClick: () -> Unit) : this(
        deliveryPoint.id.toInt(),
        deliveryPoint.categoryId,
        deliveryPoint.networkId,
        deliveryPoint.address,
        deliveryPoint.title,
        deliveryPoint.rating,
        deliveryPoint.phone,
        deliveryPoint.images,
        onClick
    )
}
