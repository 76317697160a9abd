package com.zalderia.staff.database.room.tables.delivery

import com.zalderia.staff.domain.models.delivery.DeliveryBasketGood

data class DatabaseDeliveryBasketGood(
    val internalId: Long? = null,

    val id: String,

    val uniqueId: String,

    val name: String,

    val imageUrl: String,

    val price: String,

    val oldPrice: String?,

    val count: Int
) {
    /**
     * internalId keeps its null default, because the domain item does not supply it.
     */
    constructor(item: DeliveryBasketGood) : this(
        id = item.id,
        uniqueId = item.uniqueId,
        name = item.name,
        imageUrl = item.imageUrl,
        price = item.price.toString(),
        oldPrice = item.oldPrice?.toString(),
        count = item.count
    )

    /**
     * toBigDecimal throws NumberFormatException if a stored price is not a decimal; a null
     * oldPrice stays null.
     */
    fun toDomain(): DeliveryBasketGood = DeliveryBasketGood(
        id = id,
        uniqueId = uniqueId,
        name = name,
        imageUrl = imageUrl,
        price = price.toBigDecimal(),
        oldPrice = oldPrice?.toBigDecimal(),
        count = count
    )
}
