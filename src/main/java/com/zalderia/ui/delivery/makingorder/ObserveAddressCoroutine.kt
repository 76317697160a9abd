package com.zalderia.ui.delivery.makingorder

/**
 * Suspends while collecting totalPriceFlow, so it needs its own coroutine.
 */
internal suspend fun DeliveryOrderFragment.observeAddress() {
    viewModel.totalPriceFlow.collect(AddressCollector(this))
}
