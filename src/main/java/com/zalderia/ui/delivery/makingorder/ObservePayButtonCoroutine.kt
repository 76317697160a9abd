package com.zalderia.ui.delivery.makingorder

/**
 * Suspends while collecting priceButtonFlow, so it needs its own coroutine.
 */
internal suspend fun DeliveryOrderFragment.observePayButton() {
    viewModel.priceButtonFlow.collect(PayButtonCollector(this))
}

/**
 * Runs [observePayButton] when invoked, as InitObserversCoroutine starts each observer.
 */
internal class ObservePayButtonCoroutine(private val fragment: DeliveryOrderFragment) {
    suspend operator fun invoke() = fragment.observePayButton()
}
