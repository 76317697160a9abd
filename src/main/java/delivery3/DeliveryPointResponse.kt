/*
 * Holds one delivery point as Gson reads it from JSON, with each key fixed by @SerializedName, so
 * renaming a property leaves the JSON keys unchanged.
 */
package delivery3

import com.google.gson.annotations.SerializedName
import com.zalderia.sdk.models.place.AddressResponse

/**
 * Every field is nullable because Gson leaves absent keys as null.
 */
data class DeliveryPointResponse(
    @SerializedName("id") val id: Long?,
    @SerializedName("categoryId") val categoryId: Long?,
    @SerializedName("networkId") val networkId: Long?,
    @SerializedName("address") val address: AddressResponse?,
    @SerializedName("title") val title: String?,
    @SerializedName("rating") val rating: Double?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("images") val images: List<String>?,
    @SerializedName("pointType") val pointType: List<String>?,
    @SerializedName("delivery") val delivery: List<String>?
)
