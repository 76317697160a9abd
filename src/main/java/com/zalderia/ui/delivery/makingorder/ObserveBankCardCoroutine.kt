package com.zalderia.ui.delivery.makingorder

/**
 * Suspends while collecting selectedBankCardFlow; cancelling the caller stops it.
 */
internal suspend fun DeliveryOrderFragment.observeBankCard() {
    viewModel.selectedBankCardFlow.collect(BankCardCollector(this))
}
