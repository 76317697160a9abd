/*
 * Holds a delivery address for the database layer in mutable fields with blank defaults, and
 * converts it to and from the domain DeliveryAddress field by field.
 */
package com.zalderia.staff.database.room.tables.delivery

import com.zalderia.staff.domain.models.delivery.DeliveryAddress

data class DatabaseDeliveryAddress (
    var addressId: Long? = null,

    var city: String = "",

    var location: String = "",

    var entrance: String = "",

    var floor: String = "",

    var apartment: String = "",

    var code: String = "",

    var coordinates: List<String> = emptyList()
) {
    /**
     * Copies each domain field one to one; a null domain id stays null in addressId.
     */
    constructor(domainModel: DeliveryAddress) : this(
        addressId = domainModel.id,
        city = domainModel.city,
        location = domainModel.location,
        entrance = domainModel.entrance,
        floor = domainModel.floor,
        apartment = domainModel.apartment,
        code = domainModel.code,
        coordinates = domainModel.coordinates
    )

    /**
     * Reverses the secondary constructor, so mapping a domain address in and back out gives equal
     * field values.
     */
    fun toDomain(): DeliveryAddress = DeliveryAddress(
        id = addressId,
        city = city,
        location = location,
        entrance = entrance,
        floor = floor,
        apartment = apartment,
        code = code,
        coordinates = coordinates
    )
}
