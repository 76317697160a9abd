/*
 * Binds each PriceButtonState from priceButtonFlow onto the pay button through bindDeliveryPrice,
 * with no filtering or transformation here.
 */
package com.zalderia.ui.delivery.makingorder

import app.ui2.bindDeliveryPrice
import kotlinx.coroutines.flow.FlowCollector

internal class PayButtonCollector(private val fragment: DeliveryOrderFragment) : FlowCollector<PriceButtonState> {
    override suspend fun emit(value: PriceButtonState) {
        bindDeliveryPrice(fragment.binding.deliveryOrderPayButton, value)
    }
}
