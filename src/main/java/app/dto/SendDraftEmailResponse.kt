/*
 * Gson shape of the send-draft-email reply; message is null when omitted.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class SendDraftEmailResponse(
    @SerializedName("message")
    val message: String? = null
)
