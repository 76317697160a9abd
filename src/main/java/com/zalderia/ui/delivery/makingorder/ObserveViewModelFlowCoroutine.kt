package com.zalderia.ui.delivery.makingorder

/**
 * Suspends until canPayFlow completes or the calling coroutine is cancelled.
 */
internal suspend fun DeliveryOrderFragment.observeViewModelFlow() {
    viewModel.canPayFlow.collect(PromptCollector(this))
}

/**
 * Runs [observeViewModelFlow] when invoked, as InitObserversCoroutine starts each observer.
 */
internal class ObserveViewModelFlowCoroutine(private val fragment: DeliveryOrderFragment) {
    suspend operator fun invoke() = fragment.observeViewModelFlow()
}
