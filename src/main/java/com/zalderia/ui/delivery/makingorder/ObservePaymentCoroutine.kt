package com.zalderia.ui.delivery.makingorder

/**
 * Suspends while collecting bankCardsStateFlow, so it needs its own coroutine.
 */
internal suspend fun DeliveryOrderFragment.observePayment() {
    viewModel.bankCardsStateFlow.collect(PaymentListCollector(this))
}
