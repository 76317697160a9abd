package com.zalderia.ui.delivery.makingorder

/**
 * Suspends while collecting cardCountFlow, so launch it apart from the other observers.
 */
internal suspend fun DeliveryOrderFragment.observeCutleryCount() {
    viewModel.cardCountFlow.collect(CutleryCountCollector(this))
}

/**
 * Runs [observeCutleryCount] when invoked, as InitObserversCoroutine starts each observer.
 */
internal class ObserveCutleryCountCoroutine(private val fragment: DeliveryOrderFragment) {
    suspend operator fun invoke() = fragment.observeCutleryCount()
}
