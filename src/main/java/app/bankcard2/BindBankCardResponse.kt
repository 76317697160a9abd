/*
 * Gson reply to a card-binding request: a form URL plus code, state and message status fields.
 */
package app.bankcard2

import com.google.gson.annotations.SerializedName

data class BindBankCardResponse(
    @SerializedName("formUrl")
    val formUrl: String? = null,
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("message")
    val message: String? = null
)
