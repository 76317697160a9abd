/*
 * Holds an order id and a cheque URL, either of which may be null.
 */
package com.zalderia.staff.domain.models.delivery

data class DeliveryCompleteOrderResult(val orderId: String?, val chequeUrl: String?)
