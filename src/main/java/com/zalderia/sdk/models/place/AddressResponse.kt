package com.zalderia.sdk.models.place

import androidx.annotation.Keep

import lq.c_2

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor and any
 * field may be null. Coordinates are strings, so callers must parse them.
 */
@Keep
data class AddressResponse(
    @field:c_2("country")
    var country: String? = null,
    @field:c_2("region")
    var region: String? = null,
    @field:c_2("area")
    var area: String? = null,
    @field:c_2("city")
    var city: String? = null,
    @field:c_2("district")
    var district: String? = null,
    @field:c_2("street")
    var street: String? = null,
    @field:c_2("house")
    var house: String? = null,
    @field:c_2("houseIndex")
    var houseIndex: String? = null,
    @field:c_2("flat")
    var flat: String? = null,
    @field:c_2("index")
    var index: String? = null,
    @field:c_2("building")
    var building: String? = null,
    @field:c_2("longitude")
    var longitude: String? = null,
    @field:c_2("latitude")
    var latitude: String? = null
)
