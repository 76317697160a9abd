/*
 * Click callback that hands its index and selection flag to the view model's saveDeliveryDateOf.
 */
package com.zalderia.ui.delivery.makingorder

class TimeSelectAction(
    private val viewModel: DeliveryOrderViewModel,
    private val index: Int,
    val isSelected: Boolean
) : () -> Unit {
    override fun invoke() {
        viewModel.saveDeliveryDateOf(index, isSelected)
    }
}
