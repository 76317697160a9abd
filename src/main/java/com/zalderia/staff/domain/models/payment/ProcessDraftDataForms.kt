package com.zalderia.staff.domain.models.payment

/*
 * The draft to pay, in the forms the draft payment screens build it: the QR payment flag of the
 * chosen card is what the request sends as bindCard.
 */

fun ProcessDraftData(draftId: Long, paymentToken: String, paymentType: Boolean, email: String, tariffId: Long? = null) =
    ProcessDraftData(draftId = draftId, paymentToken = paymentToken, bindCard = paymentType, email = email, tariffId = tariffId)

/** A gift card: the greeting, the receiver's phone and the card's background image. */
fun ProcessDraftData(
    draftId: Long, paymentToken: String, qrPaymentAllowed: Boolean, email: String,
    congratulation: String?, phone: String?, backgroundUrl: String?
) = ProcessDraftData(
    draftId = draftId, paymentToken = paymentToken, bindCard = qrPaymentAllowed, email = email,
    congratulation = congratulation, receiverPhone = phone, imageUrl = backgroundUrl
)
