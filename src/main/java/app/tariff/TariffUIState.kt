/*
 * Screen state; divPrice 1 means prices are shown undivided.
 */
package app.tariff

import com.zalderia.staff.domain.models.subscription.Tariff

data class TariffUIState(
    val divPrice: Int = 1,
    val tariffs: List<Tariff> = emptyList(),
    val isLoading: Boolean = false
)
