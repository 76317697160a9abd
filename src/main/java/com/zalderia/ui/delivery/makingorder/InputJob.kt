/*
 * Collects the view model's delivery comment flow into an InputCollector; invoking it suspends
 * until that collection ends.
 */
package com.zalderia.ui.delivery.makingorder

class InputJob(private val fragment: DeliveryOrderFragment) {
    suspend operator fun invoke() = observe()

    suspend fun observe() {
        fragment.viewModel.getDeliveryCommentFlow().collect(InputCollector(fragment))
    }
}
