/*
 * Basket row for a tariff, giving its duration in a measurement unit; drawableImage defaults to
 * the app logo resource.
 */
package app.basket

import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.subscription.Tariff

data class BasketTariffItem(
    val id: Long,
    val duration: Int,
    val unitMeasurement: Tariff.MeasurementType,
    val percent: Int?,
    val drawableImage: Int = R.drawable.ic_logo
) : BasketItem() {
    override val viewType: Int get() = ITEM_TARIFF
}
