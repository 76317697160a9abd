package com.zalderia.ui.delivery.makingorder

/**
 * Suspends while collecting priceButtonFlow, so it needs its own coroutine.
 */
internal suspend fun DeliveryOrderFragment.observePayButton() {
    viewModel.priceButtonFlow.collect(PayButtonCollector(this))
}
