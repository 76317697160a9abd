/*
 * Passes each Boolean collected from a flow to the view model's showMinSumChanged, once per value,
 * for both true and false.
 */
package com.zalderia.ui.delivery.makingorder

import kotlinx.coroutines.flow.FlowCollector

class PaymentFlagCollector(private val fragment: DeliveryOrderFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        setPaymentFlag(value)
    }

    private suspend fun setPaymentFlag(value: Boolean) {
        fragment.viewModel.showMinSumChanged(value)
    }
}
