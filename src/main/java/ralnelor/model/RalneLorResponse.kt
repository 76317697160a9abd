/*
 * Gson model of a single offer or product from the API. Every field is nullable, so absent keys
 * become null. Dates arrive as raw strings, prices sit in the nested holder, and the address
 * reuses the SDK's AddressResponse type.
 */
package ralnelor.model

import com.zalderia.sdk.models.place.AddressResponse
import com.google.gson.annotations.SerializedName

/**
 * Горячее предложение из ответа API
 *
 */
data class RalneLorResponse(
    @SerializedName("id") val id: Long?,
    @SerializedName("images") val images: List<String>?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("categoryId") val categoryId: Long?,
    @SerializedName("type") val type: String?,
    @SerializedName("customType") val customType: String?,
    @SerializedName("fromDate") val fromDate: String?,
    @SerializedName("toDate") val toDate: String?,
    @SerializedName("price") val price: RalneLorResponseHolder? = null,
    @SerializedName("retailPointId") val retailPointId: Long?,
    @SerializedName("retailPointName") val retailPointName: String?,
    @SerializedName("address") val address: AddressResponse?,
    @SerializedName("phones") val phones: List<String>?,
    @SerializedName("webAddress") val webAddress: String?,
    @SerializedName("info") val info: String?,
    @SerializedName("bundleIds") val bundleIds: List<String>?,
    @SerializedName("rules") val rules: List<String>?,
    @SerializedName("priority") val priority: Long?,
    @SerializedName("productType") val productType: String?,
    @SerializedName("moreFromPartner") val moreFromPartner: Int?,
) {
    /**
     * Nested price block holding the actual and old price, the benefit, the percent and a ratio
     * string. It is a plain class, not a data class, so two holders are equal only when they are
     * the same instance, and it has no copy function.
     */
    class RalneLorResponseHolder(
        @SerializedName("actualPrice") val actualPrice: Double?,
        @SerializedName("oldPrice") val oldPrice: Double?,
        @SerializedName("benefit") val benefit: Double?,
        @SerializedName("percent") val percent: Int?,
        @SerializedName("ratio") val ratio: String?,
    )
}
