/*
 * Collects the view model's loading flow into a PaymentFlagCollector, suspending until that
 * collection finishes.
 */
package com.zalderia.ui.delivery.makingorder

class PaymentFlagJob(private val fragment: DeliveryOrderFragment) {
    suspend operator fun invoke() = observe()

    suspend fun observe() {
        fragment.viewModel.getLoadingFlow().collect(PaymentFlagCollector(fragment))
    }
}
