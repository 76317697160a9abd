/*
 * Describes one cart good with its name, image, count and BigDecimal prices; oldPrice may be null.
 */
package com.zalderia.staff.domain.models.delivery

import java.math.BigDecimal

data class DeliveryBasketGood(
    val id: String,
    val uniqueId: String,
    val name: String,
    val imageUrl: String,
    val price: BigDecimal,
    val oldPrice: BigDecimal?,
    val count: Int
)
