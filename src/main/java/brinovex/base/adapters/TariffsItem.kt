/*
 * Wraps a tariff list as one BrinoVexAdapter row of the tariffs view type.
 */
package brinovex.base.adapters

import com.zalderia.models.subscription.UiTariff

data class TariffsItem(val tariffs: List<UiTariff>) : BrinoVexItem() {
    override val viewType: Int
        get() = TYPE_TARIFFS
}
