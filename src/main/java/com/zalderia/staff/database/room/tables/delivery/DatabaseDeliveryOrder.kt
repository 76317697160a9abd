package com.zalderia.staff.database.room.tables.delivery

import com.zalderia.staff.domain.models.delivery.DeliveryOrder
import com.zalderia.staff.domain.models.delivery.DeliveryPoint

data class DatabaseDeliveryOrder(
    val id: Int,
    val deliveryType: Int? = null,
    val deliveryAddress: DatabaseDeliveryAddress? = null,
    val properties: DatabaseDeliveryProperties? = null,
    val cutleryCount: Int = DEFAULT,
    val retailPointId: Int? = null,
    val retailPointIdBasket: Int? = null,
    val userName: String? = null,
    val userPhone: String? = null,
    val userEmail: String? = null,
    val tableNumber: String? = null,
    val dateAndTime: String? = null,
    val isFast: Boolean? = null,
    val comment: String = "",
) {
    companion object {
        private const val DEFAULT = 1
        private const val PERSON_MIN = 1
        private const val PERSON_MAX = 10

        private const val CUTLERY_MIN = 0
        private const val CUTLERY_MAX = 20

        private const val NO_CUTLERY = 0

        /**
         * Food points start with one set of cutlery and service points with none. The when covers
         * every PointType, so any new type must be added here.
         */
        fun getDefaultCutleryCount(pointType: DeliveryPoint.PointType) = when (pointType) {
            DeliveryPoint.PointType.FOOD -> DEFAULT
            DeliveryPoint.PointType.SERVICES -> NO_CUTLERY
        }

        /**
         * Upper bound: FOOD with ROOM_DELIVERY gives 10 and FOOD with PICKUP gives 20. A null
         * point type or SERVICES gives 0, and FOOD with no delivery type gives 1.
         */
        fun getMaxCutleryCount(pointType: DeliveryPoint.PointType?, deliveryType: DeliveryOrder.DeliveryType?) =
            when (pointType) {
                null -> NO_CUTLERY
                DeliveryPoint.PointType.FOOD -> when (deliveryType) {
                    null -> DEFAULT
                    DeliveryOrder.DeliveryType.IN_RETAIL,
                    DeliveryOrder.DeliveryType.ROOM_DELIVERY,
                    -> PERSON_MAX
                    DeliveryOrder.DeliveryType.DELIVERY,
                    DeliveryOrder.DeliveryType.PICKUP,
                    -> CUTLERY_MAX
                }
                DeliveryPoint.PointType.SERVICES -> NO_CUTLERY
            }

        /**
         * Mirrors getMaxCutleryCount: in-retail and room delivery need at least 1, while delivery
         * and pickup allow 0. FOOD with a null delivery type gets 1 from both functions, which
         * fixes the count at exactly 1.
         */
        fun getMinCutleryCount(pointType: DeliveryPoint.PointType?, deliveryType: DeliveryOrder.DeliveryType?) =
            when (pointType) {
                null -> NO_CUTLERY
                DeliveryPoint.PointType.FOOD -> when (deliveryType) {
                    null -> DEFAULT
                    DeliveryOrder.DeliveryType.IN_RETAIL,
                    DeliveryOrder.DeliveryType.ROOM_DELIVERY,
                    -> PERSON_MIN
                    DeliveryOrder.DeliveryType.DELIVERY,
                    DeliveryOrder.DeliveryType.PICKUP,
                    -> CUTLERY_MIN
                }
                DeliveryPoint.PointType.SERVICES -> NO_CUTLERY
            }
    }

    /**
     * The stored id is not passed to the domain model.
     */
    fun toDomain() = DeliveryOrder(
        deliveryType = DeliveryOrder.DeliveryType.getByOrdinal(deliveryType),
        deliveryAddress = deliveryAddress?.toDomain(),
        deliveryProperties = properties?.toDomain(),
        cutleryCount = cutleryCount,
        retailPointId = retailPointId,
        retailPointIdBasket = retailPointIdBasket,
        userName = userName,
        userPhone = userPhone,
        userEmail = userEmail,
        tableNumber = tableNumber,
        dateAndTime = dateAndTime,
        isFast = isFast,
        comment = comment,
    )
}
