/*
 * Gson body of special offer items; an absent list stays empty.
 */
package app.specialoffers4

import com.google.gson.annotations.SerializedName

data class SpecialUnitResponse(
    @SerializedName("items")
    val items: List<SpecialOffersItemResponse> = emptyList()
)
