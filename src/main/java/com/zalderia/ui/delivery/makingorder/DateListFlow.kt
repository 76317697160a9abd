/*
 * Turns a flow of maps from indexes to date lists into a flow of date chip lists;
 * DateListMapCollector converts each map and uses the view model to build chip actions.
 */
package com.zalderia.ui.delivery.makingorder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

class DateListFlow(
    private val flow: Flow<Map<Int, List<Date>>>,
    private val viewModel: DeliveryOrderViewModel
) : Flow<List<DeliveryOrderViewModel.UiDateChip>> {

    override suspend fun collect(collector: FlowCollector<List<DeliveryOrderViewModel.UiDateChip>>) {
        flow.collect(DateListMapCollector(collector, viewModel))
    }
}
