/*
 * Maps each list emitted by the source flow to its size, using ListSizeFlowCollector for the
 * conversion.
 */
package com.zalderia.ui.delivery.makingorder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper flow to get list size
 */
class ListSizeFlow(private val source: Flow<List<*>>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(ListSizeFlowCollector(collector))
    }
}
