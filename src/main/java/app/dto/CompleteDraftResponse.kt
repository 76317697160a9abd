/*
 * Gson-mapped result of completing a draft: message, confirmation code, cheque link, status,
 * nested draft result and gift card, each null when absent.
 */
package app.dto

import app.giftcard4.GiftCardResponse
import com.google.gson.annotations.SerializedName

data class CompleteDraftResponse(
    @SerializedName("message") val message: String? = null,
    @SerializedName("confirmationCode") val confirmationCode: Int? = null,
    @SerializedName("chequeUrl") val chequeUrl: String? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("draftResult") val draftResult: CreateDraftResponse? = null,
    val giftCard: GiftCardResponse? = null,
)
