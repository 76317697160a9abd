/*
 * Pairs an order id with a form URL, either of which may be null.
 */
package com.zalderia.staff.domain.models.delivery

data class DeliveryOrderResult(
    val orderId: String?,
    val formUrl: String?
)
