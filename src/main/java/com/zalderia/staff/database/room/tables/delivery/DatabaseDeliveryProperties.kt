/*
 * Copies delivery time properties field by field between the domain DeliveryTimeProperties and a
 * storage form, without parsing or converting the time strings or the integer values.
 */
package com.zalderia.staff.database.room.tables.delivery

import com.zalderia.staff.domain.models.delivery.DeliveryTimeProperties

data class DatabaseDeliveryProperties(
    val startTime: String,
    val endTime: String,
    val deliveryTime: Int,
    val minOrderSum: Int
) {
    fun toDomain() = DeliveryTimeProperties(
        startTime, endTime, deliveryTime, minOrderSum
    )

    constructor(timeProperties: DeliveryTimeProperties): this(
        timeProperties.startTime,
        timeProperties.endTime,
        timeProperties.deliveryTime,
        timeProperties.minOrderSum
    )

}
