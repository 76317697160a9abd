/*
 * Builds the price button state from basket sum, delivery flag and basket contents.
 */
package com.zalderia.ui.delivery.makingorder

import com.zalderia.staff.domain.models.delivery.DeliveryBasketGood

/**
 * Helper builder for price button state changes
 */
class PriceButtonStateBuilder {
    suspend fun buildPriceButtonState(
        basketSum: Double,
        isDeliveryAllowed: Boolean,
        basketGoods: List<DeliveryBasketGood>
    ): DeliveryOrderViewModel.UiPriceButton {
        // An empty basket yields a null price and false as the third argument, so sum 0.0 with no
        // goods gives (null, flag, false).
        return DeliveryOrderViewModel.UiPriceButton(
            if (basketGoods.isEmpty()) null else basketSum, 
            isDeliveryAllowed,
            basketGoods.isNotEmpty()
        )
    }
}
