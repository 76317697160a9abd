/*
 * Re-exposes an upstream flow of nullable pairs as a flow of each pair's first value, or null, via
 * CheckedIdMapCollector.
 */
package com.zalderia.ui.delivery.makingorder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckedIdFlow(private val flow: Flow<Pair<Int, Int>?>) : Flow<Int?> {

    override suspend fun collect(collector: FlowCollector<Int?>) {
        flow.collect(CheckedIdMapCollector(collector))
    }
}
