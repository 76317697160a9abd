/*
 * Wraps each incoming chip list together with the selected time index read from the view model.
 */
package com.zalderia.ui.delivery.makingorder

import kotlinx.coroutines.flow.FlowCollector

class TimeListWithCheckedMapCollector<T>(
    val collector: FlowCollector<DeliveryOrderViewModel.UiChipListWithChecked>,
    val viewModel: DeliveryOrderViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Snapshot of the selection's second component, or 0 when there is no selection; a later
        // selection change alone does not cause a new emission.
        val checkedTimeIndex = viewModel.getSelectedDateAndTimeFlow().value?.second ?: 0
        val chipListState = DeliveryOrderViewModel.UiChipListWithChecked(
            value as List<DeliveryOrderViewModel.UiDateChip>,
            checkedTimeIndex
        )
        collector.emit(chipListState)
    }
}
