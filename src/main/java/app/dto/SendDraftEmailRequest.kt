/*
 * Request body naming a draft and the email address to send it to; both fields are required.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class SendDraftEmailRequest(
    @SerializedName("draftId")
    val draftId: String,

    @SerializedName("email")
    val email: String
)
