/*
 * Acts as a no-argument callback that, only when the address is not yet applied, starts a
 * view-model loadable job that loads delivery properties for the address, then stores the address
 * and refreshes delivery times and range chips.
 */
package com.zalderia.ui.delivery.makingorder

import com.zalderia.staff.domain.models.delivery.DeliveryAddress

/**
 * Helper action for address selection
 */
class AddressSelectionAction(
    private val isUpdated: Boolean,
    private val viewModel: DeliveryOrderViewModel,
    private val address: DeliveryAddress
) : () -> Unit {
    override fun invoke() {
        if (!isUpdated) {
            viewModel.launchLoadableJobWithDefaults(viewModel.ordersResult) {
                // A null result ends the job before anything is saved or refreshed.
                val deliveryProperties = viewModel.events.getDeliveryProperties(coordinates = address.coordinates)
                ?: return@launchLoadableJobWithDefaults
                viewModel.timeListsMap.saveDeliveryAddress(address)
                viewModel.timeListsMap.updateDeliveryTime(deliveryProperties)
                viewModel.chipListState.value = viewModel.events.getDeliveryRanges()
            }
        }
    }
}
