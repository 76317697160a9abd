/*
 * Collects the view model's order state flow through an OrderStateCollector and suspends while the
 * flow keeps emitting. Each collected state comes back through the companion methods to the
 * fragment's renderOrderState.
 */
package com.zalderia.ui.delivery.makingorder

class OrderStateObserverJob(private val fragment: DeliveryOrderFragment) {
    suspend operator fun invoke() = observe()

    suspend fun observe() {
        fragment.viewModel.getOrderStateFlow().collect(OrderStateCollector(fragment))
    }

    companion object {
        suspend fun dispatchOrderState(fragment: DeliveryOrderFragment, state: DeliveryOrderViewModel.OrderState) {
            applyOrderState(fragment, state)
        }

        private suspend fun applyOrderState(fragment: DeliveryOrderFragment, state: DeliveryOrderViewModel.OrderState) {
            fragment.renderOrderState(state)
        }
    }
}
