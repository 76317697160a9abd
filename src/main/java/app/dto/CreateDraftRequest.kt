/*
 * Gson-serialized body for creating a draft, holding the account and payment choices, whether
 * bonuses are spent, and an optional list of goods lines.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * The property id goes out under the JSON name deliveryId, so renaming it in Kotlin leaves the
 * payload unchanged.
 */
data class CreateDraftRequest(
    @SerializedName("retailPointId") val retailPointId: String?,
    @SerializedName("accountType") val accountType: String,
    @SerializedName("isSpendBonus") val isSpendBonus: Boolean,
    @SerializedName("goods") val goods: List<GoodItemRequest>?,
    @SerializedName("paymentType") val paymentType: String,
    @SerializedName("productType") val productType: String,
    @SerializedName("additionalInfo") val additionalInfo: String?,
    @SerializedName("deliveryId") val id: String?,
    @SerializedName("terminalCode") val terminalCode: String?,
    @SerializedName("orderId") val orderId: String?
) {

    /**
     * One goods line; count is the only non-null field, and the others may be sent as null.
     */
    data class GoodItemRequest(
        @SerializedName("name") val name: String?,
        @SerializedName("price") val price: Double?,
        @SerializedName("count") val count: Int,
        @SerializedName("code") val code: String?,
        @SerializedName("retailPointId") val retailPointId: Int?
    )
}
