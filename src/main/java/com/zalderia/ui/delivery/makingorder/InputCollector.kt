/*
 * Passes each string collected from a flow straight to the view model's showRetailPointClosed,
 * once per emitted value.
 */
package com.zalderia.ui.delivery.makingorder

import kotlinx.coroutines.flow.FlowCollector

class InputCollector(private val fragment: DeliveryOrderFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        setInputText(value)
    }

    private suspend fun setInputText(value: String) {
        fragment.viewModel.showRetailPointClosed(value)
    }
}
