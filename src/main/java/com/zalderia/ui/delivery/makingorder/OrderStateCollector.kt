/*
 * Forwards each order state from the view model to OrderStateObserverJob's companion dispatch,
 * which ends in the fragment's renderOrderState; it keeps no state of its own.
 */
package com.zalderia.ui.delivery.makingorder

import kotlinx.coroutines.flow.FlowCollector

class OrderStateCollector(private val fragment: DeliveryOrderFragment) : FlowCollector<DeliveryOrderViewModel.OrderState> {
    override suspend fun emit(value: DeliveryOrderViewModel.OrderState) {
        emitUiOrderState(value)
    }

    private suspend fun emitUiOrderState(value: DeliveryOrderViewModel.OrderState) {
        OrderStateObserverJob.dispatchOrderState(fragment, value)
    }
}
