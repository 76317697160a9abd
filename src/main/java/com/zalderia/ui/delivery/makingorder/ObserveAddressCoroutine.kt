package com.zalderia.ui.delivery.makingorder

/**
 * Suspends while collecting userAddress, so it needs its own coroutine.
 */
internal suspend fun DeliveryOrderFragment.observeAddress() {
    viewModel.userAddress.collect(AddressCollector(this))
}

/**
 * Runs [observeAddress] when invoked, as InitObserversCoroutine starts each observer.
 */
internal class ObserveAddressCoroutine(private val fragment: DeliveryOrderFragment) {
    suspend operator fun invoke() = fragment.observeAddress()
}
