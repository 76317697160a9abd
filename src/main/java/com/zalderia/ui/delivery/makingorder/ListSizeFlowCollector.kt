/*
 * Emits the size of each value after casting it to a list; an empty list emits 0.
 */
package com.zalderia.ui.delivery.makingorder

import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper collector for list size
 */
class ListSizeFlowCollector<T>(private val collector: FlowCollector<Int>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as List<*>).size)
    }
}
