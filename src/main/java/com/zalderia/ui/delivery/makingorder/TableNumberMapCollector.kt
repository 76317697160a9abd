/*
 * Emits each order's table number, falling back to an empty string whenever the safe-call chain
 * yields null, so downstream never receives null.
 */
package com.zalderia.ui.delivery.makingorder

import com.zalderia.staff.domain.models.delivery.DeliveryOrder
import kotlinx.coroutines.flow.FlowCollector

class TableNumberMapCollector<T>(val collector: FlowCollector<String>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit((value as DeliveryOrder?)?.tableNumber ?: "")
    }
}
