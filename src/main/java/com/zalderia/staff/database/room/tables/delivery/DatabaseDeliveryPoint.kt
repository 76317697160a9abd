package com.zalderia.staff.database.room.tables.delivery

import com.zalderia.staff.database.room.tables.place.DatabaseAddress
import com.zalderia.staff.domain.models.delivery.DeliveryOrder
import com.zalderia.staff.domain.models.delivery.DeliveryPoint

data class DatabaseDeliveryPoint(
    val internalId: Long? = null,
    val id: Long,
    val categoryId: Long,
    val networkId: Long,
    val address: DatabaseAddress,
    val title: String,
    val rating: Double,
    val phone: String,
    val images: List<String>,
    val pointTypes: List<Int>,
    val deliveryTypes: List<Int>
) {
    // Unknown ordinals are skipped rather than failing the conversion
    fun toDomain() = DeliveryPoint(
        id,
        categoryId,
        networkId,
        address.toDomain(),
        title,
        rating,
        phone,
        images,
        pointTypes.mapNotNull { DeliveryPoint.PointType.getByOrdinal(it) },
        deliveryTypes.mapNotNull { DeliveryOrder.DeliveryType.getByOrdinal(it) },
    )

    /**
     * The stored integers are enum ordinals, so they depend on declaration order. Reordering the
     * constants makes existing rows decode to different types, or be skipped when out of range.
     */
    constructor(deliveryPoint: DeliveryPoint) : this(
        null,
        deliveryPoint.id,
        deliveryPoint.categoryId,
        deliveryPoint.networkId,
        DatabaseAddress(deliveryPoint.address),
        deliveryPoint.title,
        deliveryPoint.rating,
        deliveryPoint.phone,
        deliveryPoint.images,
        deliveryPoint.pointType.map { it.ordinal },
        deliveryPoint.deliveryTypes.map { it.ordinal }
    )
}
