package app.dto

import lq.c_2

/**
 * paymentToken and email are non-null; congratulation, receiverPhone, imageUrl and tariffId may be
 * null.
 */
data class ProcessDraftRequest(
    @c_2("draftId") val draftId: Long,
    @c_2("paymentToken") val paymentToken: String,
    @c_2("createBinding") val bindCard: Boolean,
    @c_2("email") val email: String,
    @c_2("congratulation") val congratulation: String?,
    @c_2("receiverPhone") val receiverPhone: String?,
    @c_2("imageUrl") val imageUrl: String?,
    @c_2("tariffId") val tariffId: Long?
)
