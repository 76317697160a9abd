/*
 * Basket row for a subscription tariff with image, duration, unit and optional percent.
 */
package app.basket

import com.zalderia.staff.domain.models.subscription.Tariff.MeasurementType

class BasketTariffItem(
    val drawableImage: String,
    val duration: Int,
    val percent: Int?,
    val id: Int,
    val unitMeasurement: MeasurementType,
) : BasketItem {

    override fun getViewType(): Int  = 2
}
