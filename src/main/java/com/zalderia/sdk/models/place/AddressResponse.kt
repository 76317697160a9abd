/*
 * Gson maps an address JSON object onto this data class by reflection. Every field is a nullable
 * String that defaults to null, so a missing key stays null. Latitude and longitude stay strings,
 * so callers must parse them.
 */
package com.zalderia.sdk.models.place

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AddressResponse(
    @field:SerializedName("country")
    var country: String? = null,
    @field:SerializedName("region")
    var region: String? = null,
    @field:SerializedName("area")
    var area: String? = null,
    @field:SerializedName("city")
    var city: String? = null,
    @field:SerializedName("district")
    var district: String? = null,
    @field:SerializedName("street")
    var street: String? = null,
    @field:SerializedName("house")
    var house: String? = null,
    @field:SerializedName("houseIndex")
    var houseIndex: String? = null,
    @field:SerializedName("flat")
    var flat: String? = null,
    @field:SerializedName("index")
    var index: String? = null,
    @field:SerializedName("building")
    var building: String? = null,
    @field:SerializedName("longitude")
    var longitude: String? = null,
    @field:SerializedName("latitude")
    var latitude: String? = null
)
