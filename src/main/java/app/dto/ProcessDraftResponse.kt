/*
 * Gson-mapped payment reply with message, confirmation code, cheque and form links and gift card,
 * all defaulting to null.
 */
package app.dto

import app.giftcard4.GiftCardResponse
import com.google.gson.annotations.SerializedName

data class ProcessDraftResponse(
    @SerializedName("message") val message: String? = null,
    @SerializedName("confirmationCode") val confirmationCode: Int? = null,
    @SerializedName("chequeUrl") val chequeUrl: String? = null,
    @SerializedName("formUrl") val formUrl: String? = null,
    val giftCard: GiftCardResponse? = null
)
