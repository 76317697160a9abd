/*
 * Forwards only orders that are non-null and of DELIVERY type.
 */
package com.zalderia.ui.delivery.makingorder

import com.zalderia.staff.domain.models.delivery.DeliveryOrder
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper collector for delivery order extraction
 */
class DeliveryOrderFlowCollector<T>(private val collector: FlowCollector<DeliveryOrder>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val deliveryOrder = value as DeliveryOrder?
        if (deliveryOrder != null && deliveryOrder.deliveryType == DeliveryOrder.DeliveryType.DELIVERY) {
            collector.emit(deliveryOrder)
        }
    }
}
