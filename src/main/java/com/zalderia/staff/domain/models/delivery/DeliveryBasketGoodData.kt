/*
 * Carries only a good's two ids and its count, with no name, image or price.
 */
package com.zalderia.staff.domain.models.delivery

data class DeliveryBasketGoodData(
    val id: String,
    val uniqueId: String,
    val count: Int
)
