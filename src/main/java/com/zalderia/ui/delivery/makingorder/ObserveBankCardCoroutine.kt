package com.zalderia.ui.delivery.makingorder

/**
 * Suspends while collecting selectedBankCardFlow; cancelling the caller stops it.
 */
internal suspend fun DeliveryOrderFragment.observeBankCard() {
    viewModel.selectedBankCardFlow.collect(BankCardCollector(this))
}

/**
 * Runs [observeBankCard] when invoked, as InitObserversCoroutine starts each observer.
 */
internal class ObserveBankCardCoroutine(private val fragment: DeliveryOrderFragment) {
    suspend operator fun invoke() = fragment.observeBankCard()
}
