/*
 * Gson-mapped reply on an SMS code send: its state, provider, error details, message id and
 * whether a flash call is possible.
 */
package auth

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so the class can also be built with no arguments.
 */
data class SmsCodeResponse(
    @SerializedName("sendState") val sendState: String? = null,
    @SerializedName("errorMessage") val errorMessage: String? = null,
    @SerializedName("providerName") val providerName: String? = null,
    @SerializedName("errorCode") val errorCode: String? = null,
    @SerializedName("messageId") val messageId: String? = null,
    @SerializedName("flashCallPossible") val flashCallPossible: Boolean? = null
)
