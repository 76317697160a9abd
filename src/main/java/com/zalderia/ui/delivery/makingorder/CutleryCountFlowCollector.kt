/*
 * Casts each value to a nullable order and emits its cutleryCount, emitting -1 when that lookup
 * yields null, as for a null order.
 */
package com.zalderia.ui.delivery.makingorder

import com.zalderia.staff.domain.models.delivery.DeliveryOrder
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper collector for cutlery count
 */
class CutleryCountFlowCollector<T>(private val collector: FlowCollector<Int>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as DeliveryOrder?)?.cutleryCount ?: -1)
    }
}
