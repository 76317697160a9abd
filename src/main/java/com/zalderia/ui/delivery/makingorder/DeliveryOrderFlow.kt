/*
 * Narrows a flow of nullable orders to non-null DELIVERY orders via DeliveryOrderFlowCollector, so
 * downstream can receive fewer values than upstream emits.
 */
package com.zalderia.ui.delivery.makingorder

import com.zalderia.staff.domain.models.delivery.DeliveryOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper flow for delivery order extraction
 */
class DeliveryOrderFlow(private val source: Flow<DeliveryOrder?>) : Flow<DeliveryOrder> {
    override suspend fun collect(collector: FlowCollector<DeliveryOrder>) {
        source.collect(DeliveryOrderFlowCollector(collector))
    }
}
