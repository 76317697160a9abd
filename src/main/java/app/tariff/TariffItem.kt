/*
 * Pairs a tariff with its price divisor; list identity comes from the tariff id.
 */
package app.tariff

import app.ui.adapters.Identifiable
import com.zalderia.staff.domain.models.subscription.Tariff

data class TariffItem(
    val tariff: Tariff,
    val divPrice: Int
): Identifiable {
    override val id: Int
        get() = tariff.id.toInt()
}
