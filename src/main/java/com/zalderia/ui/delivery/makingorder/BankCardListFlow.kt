/*
 * Wraps a card-list flow so each emitted list first passes through BankCardSelectionCollector,
 * which syncs card selection with the view model before the list reaches the downstream collector.
 */
package com.zalderia.ui.delivery.makingorder

import com.zalderia.staff.domain.models.extrapayment.BankCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper flow for bank card list with selection logic
 */
class BankCardListFlow(
    private val source: Flow<List<BankCard>>,
    private val viewModel: DeliveryOrderViewModel
) : Flow<List<BankCard>> {
    override suspend fun collect(collector: FlowCollector<List<BankCard>>) {
        source.collect(BankCardSelectionCollector(collector, viewModel))
    }
}
