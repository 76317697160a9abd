/*
 * Compares a basket sum with the delivery minimum order sum.
 */
package com.zalderia.ui.delivery.makingorder

import com.zalderia.staff.domain.models.delivery.DeliveryOrder
import com.zalderia.staff.domain.models.delivery.DeliveryTimeProperties

/**
 * Helper builder for checkSumChange state
 */
class CheckSumChangeBuilder {
    suspend fun isDeliveryAllowed(
        deliveryProperties: DeliveryTimeProperties?,
        basketSum: Double,
        deliveryType: DeliveryOrder.DeliveryType?
    ): Boolean {
        // True only for DELIVERY when basketSum is below minOrderSum, e.g. 300 against 500; null
        // properties count as 0, giving false for non-negative sums.
        return (deliveryProperties?.minOrderSum ?: 0) > basketSum && deliveryType == DeliveryOrder.DeliveryType.DELIVERY
    }
}
