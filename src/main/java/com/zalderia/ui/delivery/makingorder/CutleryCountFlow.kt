/*
 * Maps a flow of possibly null orders to their cutlery counts through CutleryCountFlowCollector,
 * emitting one count per upstream order.
 */
package com.zalderia.ui.delivery.makingorder

import com.zalderia.staff.domain.models.delivery.DeliveryOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper flow to get cutlery count
 */
class CutleryCountFlow(private val source: Flow<DeliveryOrder?>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(CutleryCountFlowCollector(collector))
    }
}
