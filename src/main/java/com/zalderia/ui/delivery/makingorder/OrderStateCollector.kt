package com.zalderia.ui.delivery.makingorder

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each state, in emission order, to the fragment's renderer through the job's companion.
 */
class OrderStateCollector(private val fragment: DeliveryOrderFragment) : FlowCollector<DeliveryOrderViewModel.UiOrderState> {
    override suspend fun emit(value: DeliveryOrderViewModel.UiOrderState) {
        emitUiOrderState(value)
    }

    private suspend fun emitUiOrderState(value: DeliveryOrderViewModel.UiOrderState) {
        OrderStateObserverJob.dispatchOrderState(fragment, value)
    }
}
