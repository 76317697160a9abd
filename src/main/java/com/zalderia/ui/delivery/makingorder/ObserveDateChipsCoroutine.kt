package com.zalderia.ui.delivery.makingorder

/**
 * Suspends while collecting timeChipsFlow, so it needs its own coroutine.
 */
internal suspend fun DeliveryOrderFragment.observeDateChips() {
    viewModel.timeChipsFlow.collect(DateChipsCollector(this))
}
