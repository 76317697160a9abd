/*
 * Maps a postal address between the domain Address and a stored row in which every field,
 * coordinates included, is a nullable string.
 */
package com.zalderia.staff.database.room.tables.place

import com.zalderia.staff.domain.models.place.Address

data class DatabaseAddress(
    var country: String? = null,
    var region: String? = null,
    var area: String? = null,
    var city: String? = null,
    var district: String? = null,
    var street: String? = null,
    var house: String? = null,
    var houseIndex: String? = null,
    var flat: String? = null,
    var index: String? = null,
    var building: String? = null,
    var longitude: String? = null,
    var latitude: String? = null
){
    /**
     * Longitude and latitude are stored as their toString text, so 55.75 becomes "55.75"; the
     * other fields are copied as they are.
     */
    constructor(address: Address) : this(
        country = address.country,
        region = address.region,
        area = address.area,
        city = address.city,
        district = address.district,
        street = address.street,
        house = address.house,
        houseIndex = address.houseIndex,
        flat = address.flat,
        index = address.index,
        building = address.building,
        longitude = address.longitude.toString(),
        latitude = address.latitude.toString()
    )

    /**
     * Null text fields become empty strings, and a coordinate that is null or does not parse as a
     * number, such as "abc", falls back to 0.0, so the domain Address gets no nulls.
     */
    fun toDomain() = Address(
        country = country.orEmpty(),
        region = region.orEmpty(),
        area = area.orEmpty(),
        city = city.orEmpty(),
        district = district.orEmpty(),
        street = street.orEmpty(),
        house = house.orEmpty(),
        houseIndex = houseIndex.orEmpty(),
        flat = flat.orEmpty(),
        index = index.orEmpty(),
        building = building.orEmpty(),
        longitude = longitude?.toDoubleOrNull() ?: 0.0,
        latitude = latitude?.toDoubleOrNull() ?: 0.0
    )

}
