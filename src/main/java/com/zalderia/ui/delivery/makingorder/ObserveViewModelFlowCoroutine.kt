package com.zalderia.ui.delivery.makingorder

/**
 * Suspends until canPayFlow completes or the calling coroutine is cancelled.
 */
internal suspend fun DeliveryOrderFragment.observeViewModelFlow() {
    viewModel.canPayFlow.collect(PromptCollector(this))
}
