/*
 * Gson-serialized request that pays for a draft by id with a payment token; bindCard travels as
 * createBinding, and the recipient, greeting, image and tariff fields are optional.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class ProcessDraftRequest(
    @SerializedName("draftId") val draftId: Long,
    @SerializedName("paymentToken") val paymentToken: String,
    @SerializedName("createBinding") val bindCard: Boolean,
    @SerializedName("email") val email: String,
    @SerializedName("congratulation") val congratulation: String?,
    @SerializedName("receiverPhone") val receiverPhone: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("tariffId") val tariffId: Long?
)
