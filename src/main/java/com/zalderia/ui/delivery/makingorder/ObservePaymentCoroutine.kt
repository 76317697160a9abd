package com.zalderia.ui.delivery.makingorder

/**
 * Suspends while collecting bankCardsStateFlow, so it needs its own coroutine.
 */
internal suspend fun DeliveryOrderFragment.observePayment() {
    viewModel.bankCardsStateFlow.collect(PaymentListCollector(this))
}

/**
 * Runs [observePayment] when invoked, as InitObserversCoroutine starts each observer.
 */
internal class ObservePaymentCoroutine(private val fragment: DeliveryOrderFragment) {
    suspend operator fun invoke() = fragment.observePayment()
}
