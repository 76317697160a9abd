/*
 * Reconciles each incoming card list with the view model's selected card, then forwards the same
 * list downstream.
 */
package com.zalderia.ui.delivery.makingorder

import com.zalderia.staff.domain.models.extrapayment.BankCard
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper collector for bank card selection logic
 */
class BankCardSelectionCollector<T>(
    private val collector: FlowCollector<List<BankCard>>,
    private val viewModel: DeliveryOrderViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val result = value as List<BankCard>
        // With no selection yet, the first flagged card, or null, becomes the selection; otherwise
        // every card's flag is reset to match the stored choice, changing the cards in place.
        if (viewModel.selectedBankCard.value == null) {
            viewModel.selectedBankCard.value = result.find { card -> card.isSelected }
        } else {
            result.forEach { card -> card.isSelected = card.equalsPayment(viewModel.selectedBankCard.value) }
        }
        collector.emit(result)
    }
}
