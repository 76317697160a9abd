package com.zalderia.staff.database.room.tables.delivery

import com.zalderia.staff.domain.models.delivery.DeliveryGood

/**
 * discountPercent, duration and limitation keep their domain types and pass through unchanged both
 * ways.
 */
data class DatabaseDeliveryGood(
    val internalId: Long? = null,

    val id: String,

    val uniqueId: String,

    val name: String,

    val weight: String,

    val imageUrl: String,

    val description: String,

    val categories: String,

    val categoriesId: String,

    val price: String,

    val oldPrice: String?,

    val discount: String?,

    val discountPercent: Double?,

    val duration: String?,

    val limitation: String?
) {
    constructor(deliveryGood: DeliveryGood) : this(
        id = deliveryGood.id,
        uniqueId = deliveryGood._id,
        name = deliveryGood.name,
        weight = deliveryGood.weight ?: "",
        imageUrl = deliveryGood.imageUrl,
        description = deliveryGood.description,
        categories = deliveryGood.categories,
        categoriesId = deliveryGood.categoriesId,
        price = deliveryGood.price.toString(),
        oldPrice = deliveryGood.oldPrice?.toString(),
        discount = deliveryGood.discount?.toString(),
        discountPercent = deliveryGood.discountPercent,
        duration = deliveryGood.duration,
        limitation = deliveryGood.limitation,
    )

    /**
     * Each price string is parsed with toBigDecimal, which throws NumberFormatException on
     * non-decimal text; a null oldPrice or discount stays null.
     */
    fun toDomain(): DeliveryGood = DeliveryGood(
        id = id,
        _id = uniqueId,
        name = name,
        // a blank stored weight means the good has no weight
        weight = if (!weight.isBlank()) weight else null,
        imageUrl = imageUrl,
        description = description,
        categories = categories,
        categoriesId = categoriesId,
        price = price.toBigDecimal(),
        oldPrice = oldPrice?.toBigDecimal(),
        discount = discount?.toBigDecimal(),
        discountPercent = discountPercent,
        duration = duration,
        limitation = limitation,
    )
}
