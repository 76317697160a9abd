/*
 * Maps a flow of nullable delivery orders to a flow of table number strings, handing each value to
 * TableNumberMapCollector.
 */
package com.zalderia.ui.delivery.makingorder

import com.zalderia.staff.domain.models.delivery.DeliveryOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TableNumberFlow(private val flow: Flow<DeliveryOrder?>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(TableNumberMapCollector(collector))
    }
}
