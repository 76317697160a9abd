package com.zalderia.sdk.models.place

import androidx.annotation.Keep
import json.JsonName

@Keep
data class PlaceResponse(
    @JsonName("id") val id: Int? = null,
    @JsonName("title") val title: String? = null,
    @JsonName("phone") val phone: String? = null,
    @JsonName("currentBonus") val currentBonus: String? = null,
    @JsonName("currentDiscount") val currentDiscount: String? = null,
    @JsonName("push_radius") val pushRadius: Int? = null,
    @JsonName("address") val address: AddressResponse? = null,
    @JsonName("partnerDescription") val partnerDescription: String? = null,
    @JsonName("deliveryRootCategory") val deliveryRootCategory: String? = null,
    @JsonName("units") val units: List<PlaceUnitResponse>? = null,
    @JsonName("pictures") val pictures: List<String>? = null,
    @JsonName("booking") val reservation: Boolean? = null,
    @JsonName("rating") val rating: String? = null,
    @JsonName("webAddresses") val webAddresses: List<String>? = null,
    @JsonName("categoryName") val categoryName: String? = null,
    @JsonName("categoryId") val categoryId: String? = null,
    @JsonName("distance") val distance: Double? = null,
    @JsonName("gisFirmId") var gisFirmId: String? = null,
    @JsonName("networkId") var networkId: Int? = null,
    @JsonName("telegramChatId") val telegramChatId: String? = null,
    @JsonName("workTime") val workTime: String? = null,
    @JsonName("logo") val logo: String? = null,
    @JsonName("howToGetTo") val howToGetTo: String? = null,
    @JsonName("menuLink") val menuLink: String? = null
) {
    /**
     * Entries of units; each field stays null when its key is absent.
     */
    data class PlaceUnitResponse(
        @JsonName("title") val title: String? = null,
        @JsonName("description") val description: String? = null,
        @JsonName("display") val display: Int? = null
    )
}
