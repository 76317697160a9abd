/*
 * Maps a flow of possibly null orders to a flow of their comments by routing each value through
 * CommentFlowCollector.
 */
package com.zalderia.ui.delivery.makingorder

import com.zalderia.staff.domain.models.delivery.DeliveryOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper flow for comment extraction
 */
class CommentFlow(private val source: Flow<DeliveryOrder?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(CommentFlowCollector(collector))
    }
}
