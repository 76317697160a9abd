package com.zalderia.ui.delivery.makingorder

/**
 * Suspends while collecting getDateChipsFlow(), so it needs its own coroutine.
 */
internal suspend fun DeliveryOrderFragment.observeDateChips() {
    viewModel.getDateChipsFlow().collect(DateChipsCollector(this))
}

/**
 * Runs [observeDateChips] when invoked, as InitObserversCoroutine starts each observer.
 */
internal class ObserveDateChipsCoroutine(private val fragment: DeliveryOrderFragment) {
    suspend operator fun invoke() = fragment.observeDateChips()
}
