package app.dto

import lq.c_2

/**
 * All fields default to null, so any subset may be absent.
 */
data class ProcessDraftResponse(
    @c_2("message") val message: String? = null,
    @c_2("confirmationCode") val confirmationCode: Int? = null,
    @c_2("chequeUrl") val chequeUrl: String? = null,
    @c_2("formUrl") val formUrl: String? = null,
    val giftCard: GiftCard2? = null
)
