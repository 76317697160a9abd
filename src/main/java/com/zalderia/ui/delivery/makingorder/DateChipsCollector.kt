/*
 * Redraws the date chip group whenever getDateChipsFlow emits, passing the whole new list to
 * renderChips each time.
 */
package com.zalderia.ui.delivery.makingorder

import com.zalderia.patriot.R
import kotlinx.coroutines.flow.FlowCollector

internal class DateChipsCollector(private val fragment: DeliveryOrderFragment) : FlowCollector<List<DateChip>> {
    override suspend fun emit(value: List<DateChip>) {
        // Each call passes the same outlined chip layout as the chip style.
        fragment.renderChips(
            chipGroup = fragment.binding.deliveryOrderChipDate,
            items = value,
            chipStyle = R.layout.widget_showcase_chip_outlines,
        )
    }
}
