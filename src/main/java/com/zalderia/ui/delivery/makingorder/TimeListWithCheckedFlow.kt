/*
 * Pairs each upstream chip list with the currently selected time index, producing
 * UiChipListWithChecked values through TimeListWithCheckedMapCollector, which reads the selection
 * from the view model.
 */
package com.zalderia.ui.delivery.makingorder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimeListWithCheckedFlow(
    private val flow: Flow<List<*>>,
    private val viewModel: DeliveryOrderViewModel
) : Flow<DeliveryOrderViewModel.UiChipListWithChecked> {

    override suspend fun collect(collector: FlowCollector<DeliveryOrderViewModel.UiChipListWithChecked>) {
        flow.collect(TimeListWithCheckedMapCollector(collector, viewModel))
    }
}
