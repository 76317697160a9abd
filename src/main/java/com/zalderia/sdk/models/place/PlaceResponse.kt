/*
 * Describes one place as the SDK receives it in JSON, for Gson to map into Kotlin objects:
 * PlaceResponse holds the place's fields and a list of nested PlaceUnitResponse entries.
 */
package com.zalderia.sdk.models.place

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null. The key booking fills reservation and push_radius fills pushRadius. gisFirmId and
 * networkId are var, so callers can reassign them after parsing.
 */
@Keep
data class PlaceResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("currentBonus") val currentBonus: String? = null,
    @SerializedName("currentDiscount") val currentDiscount: String? = null,
    @SerializedName("push_radius") val pushRadius: Int? = null,
    @SerializedName("address") val address: AddressResponse? = null,
    @SerializedName("partnerDescription") val partnerDescription: String? = null,
    @SerializedName("deliveryRootCategory") val deliveryRootCategory: String? = null,
    @SerializedName("units") val units: List<PlaceUnitResponse>? = null,
    @SerializedName("pictures") val pictures: List<String>? = null,
    @SerializedName("booking") val reservation: Boolean? = null,
    @SerializedName("rating") val rating: String? = null,
    @SerializedName("webAddresses") val webAddresses: List<String>? = null,
    @SerializedName("categoryName") val categoryName: String? = null,
    @SerializedName("categoryId") val categoryId: String? = null,
    @SerializedName("distance") val distance: Double? = null,
    @SerializedName("gisFirmId") var gisFirmId: String? = null,
    @SerializedName("networkId") var networkId: Int? = null,
    @SerializedName("telegramChatId") val telegramChatId: String? = null,
    @SerializedName("workTime") val workTime: String? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("howToGetTo") val howToGetTo: String? = null,
    @SerializedName("menuLink") val menuLink: String? = null
) {
    // One entry of the units list. Its fields are also nullable, so a unit object with none of
    // these keys parses with all three null.
    data class PlaceUnitResponse(
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("display") val display: Int? = null
    )
}
