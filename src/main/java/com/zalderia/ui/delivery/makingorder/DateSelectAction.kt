/*
 * Click callback that saves the chosen date index; the flag passed is true only when both isToday
 * and isBetween hold.
 */
package com.zalderia.ui.delivery.makingorder

class DateSelectAction(
    private val viewModel: DeliveryOrderViewModel,
    private val index: Int,
    private val isToday: Boolean,
    private val isBetween: Boolean
) : () -> Unit {
    override fun invoke() {
        viewModel.saveDeliveryTimeOf(index, isToday && isBetween)
    }
}
