/*
 * Holds one delivery order's data, where only cutleryCount and comment are non-null, plus the enum
 * of ways an order is fulfilled.
 */
package com.zalderia.staff.domain.models.delivery

data class DeliveryOrder(
    val deliveryType: DeliveryType?,
    val deliveryAddress: DeliveryAddress?,
    val deliveryProperties: DeliveryTimeProperties?,
    val cutleryCount: Int,
    val retailPointId: Int?,
    val retailPointIdBasket: Int?,
    val userName: String?,
    val userPhone: String?,
    val userEmail: String?,
    val tableNumber: String?,
    val dateAndTime: String?,
    val isFast: Boolean?,
    val comment: String
) {
    enum class DeliveryType {
        DELIVERY, PICKUP, IN_RETAIL, ROOM_DELIVERY;

        companion object {
            /**
             * Null becomes -1, so null or any index outside 0..3 gives null; 1 gives PICKUP.
             */
            fun getByOrdinal(integer: Int?) = values().getOrNull(integer ?: -1)
        }
    }
}
