/*
 * Forwards each incoming pair's first value downstream, turning a null pair into a null id.
 */
package com.zalderia.ui.delivery.makingorder

import kotlinx.coroutines.flow.FlowCollector

class CheckedIdMapCollector<T>(
    private val collector: FlowCollector<Int?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val id = (value as Pair<Int, Int>?)?.first
        collector.emit(id)
    }
}
