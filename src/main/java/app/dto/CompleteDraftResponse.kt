package app.dto

import lq.c_2

/**
 * Every field defaults to null, so a response missing any key still constructs.
 */
data class CompleteDraftResponse(
    @c_2("message") val message: String? = null,
    @c_2("confirmationCode") val confirmationCode: Int? = null,
    @c_2("chequeUrl") val chequeUrl: String? = null,
    @c_2("status") val status: Int? = null,
    @c_2("draftResult") val draftResult: CreateDraftResponse? = null,
    val giftCard: GiftCard2? = null,
)
