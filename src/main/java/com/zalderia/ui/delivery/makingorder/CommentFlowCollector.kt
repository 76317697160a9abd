/*
 * Casts each value to a nullable order and emits its comment, substituting an empty string
 * whenever that lookup yields null.
 */
package com.zalderia.ui.delivery.makingorder

import com.zalderia.staff.domain.models.delivery.DeliveryOrder
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper collector for comment extraction
 */
class CommentFlowCollector<T>(private val collector: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as DeliveryOrder?)?.comment ?: "")
    }
}
