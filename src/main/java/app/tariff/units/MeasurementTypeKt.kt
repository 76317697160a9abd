/*
 * Maps a tariff's measurement type onto the local PeriodUnit enum.
 */
package app.tariff.units

import com.zalderia.staff.domain.models.subscription.Tariff

fun Tariff.MeasurementType.toPeriodUnit(): PeriodUnit {
    // The when has no else branch, so a new MeasurementType constant breaks compilation here.
    return when (this) {
        Tariff.MeasurementType.M -> PeriodUnit.MONTH
        Tariff.MeasurementType.D -> PeriodUnit.DAYS
        Tariff.MeasurementType.Y -> PeriodUnit.YEARS
        Tariff.MeasurementType.NONE -> PeriodUnit.DAYS // Default to DAYS if NONE is provided
    }
}
