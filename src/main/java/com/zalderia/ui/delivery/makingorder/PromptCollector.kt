/*
 * Reacts to each Boolean from a flow: true makes the view model show its basket-updated message,
 * and false is ignored.
 */
package com.zalderia.ui.delivery.makingorder

import kotlinx.coroutines.flow.FlowCollector

class PromptCollector(private val fragment: DeliveryOrderFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        handlePrompt(value)
    }

    private suspend fun handlePrompt(value: Boolean) {
        if (value) {
            fragment.viewModel.showBasketUpdated()
        }
    }
}
