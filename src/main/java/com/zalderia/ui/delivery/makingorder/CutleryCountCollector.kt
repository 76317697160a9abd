/*
 * Hands each cutlery count from cardCountFlow, via observeCutleryCount, to renderCountCutlery
 * unchanged.
 */
package com.zalderia.ui.delivery.makingorder

import kotlinx.coroutines.flow.FlowCollector

internal class CutleryCountCollector(private val fragment: DeliveryOrderFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.renderCountCutlery(value)
    }
}
