package auth

import lq.c_2

/**
 * Every field defaults to null, so callers must check each before use.
 */
data class SmsCodeResponse(
    @c_2("sendState") val sendState: String? = null,
    @c_2("errorMessage") val errorMessage: String? = null,
    @c_2("providerName") val providerName: String? = null,
    @c_2("errorCode") val errorCode: String? = null,
    @c_2("messageId") val messageId: String? = null,
    @c_2("flashCallPossible") val flashCallPossible: Boolean? = null
)
