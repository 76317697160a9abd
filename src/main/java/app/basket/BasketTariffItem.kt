package app.basket

import app.tariff.units.MeasurementType

/**
 * A null percent selects the title without a percentage. The diff matches rows by id.
 */
class BasketTariffItem(
    val drawableImage: String,
    val duration: Int,
    val percent: Int?,
    val id: Int,
    val unitMeasurement: MeasurementType,
) : BasketItem {

    override fun getViewType(): Int  = 2
}
