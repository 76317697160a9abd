/*
 * Models one stored payment method and classifies it mainly from its paymentWay string, with
 * paymentSystem and bindingId as extra checks. The is... functions test those fields against the
 * companion constants, and getQrPaymentType combines them into a single PaymentType. The matching
 * properties pass through to those functions under JVM names Java can call.
 */
package com.zalderia.staff.domain.models.extrapayment

import com.zalderia.staff.domain.models.payment.PaymentType

data class BankCard(
    var bindingId: Long = -1,
    var cardMask: String = "",
    var paymentSystem: String = "",
    var cardHolder: String = "",
    var bankName: String = "",
    var expiryDate: String = "",
    var bindingState: BankCardState = BankCardState.INACTIVE,
    var limitPay: Int = -1,
    var paymentWay: String = "",
    var isSelected: Boolean = false
) {

    /**
     * Computed once from cardMask at construction, so later assignments to cardMask leave it
     * unchanged; "1234**5678" gives "****5678", and a mask with no "**" gives "****".
     */
    val shortCardMask = if (cardMask.isNotEmpty()) {
        cardMask.split(*arrayOf("**")).toTypedArray().let { arrayString ->
            "****" + if (arrayString.size > 1) arrayString[1] else ""
        }
    } else {
        ""
    }

    // Taken from bindingState at construction; the setter updates both.
    var isActive = bindingState == BankCardState.ACTIVE
        set(value) {
            bindingState = if (value) BankCardState.ACTIVE else BankCardState.INACTIVE
            field = value
        }

    /**
     * A null card gives false; otherwise only bindingId and paymentWay are compared, and every
     * other field is ignored.
     */
    fun equalsPayment(card: BankCard?) = card?.let {
        when {
            bindingId != it.bindingId -> false
            paymentWay != it.paymentWay -> false
            else -> true
        }
    } == true

    fun equalsPaymentType(other: BankCard) = paymentWay == other.paymentWay

    /**
     * Order matters: a Google Pay entry with empty paymentSystem returns GOOGLE before the
     * empty-paymentSystem check could return IN_RETAIL_POINT, while Google Pay with a
     * paymentSystem falls through to BINDING; a default card returns IN_RETAIL_POINT.
     */
    fun getQrPaymentType() = when {
        this.isNewGooglePay() -> PaymentType.GOOGLE
        this.isNewBankCard() -> PaymentType.NEW_CARD
        this.isSbpQr() -> PaymentType.SBP_QR
        this.isCourierCard() -> PaymentType.COURIER_CARD
        this.isCourierCash() -> PaymentType.COURIER_CASH
        paymentSystem.isEmpty() -> PaymentType.IN_RETAIL_POINT
        else -> PaymentType.BINDING
    }

    val qrPaymentType: PaymentType
        @JvmName("qrPaymentType") get() = getQrPaymentType()

    val isGooglePay: Boolean @JvmName("googlePay") get() = isGooglePay()
    val isNewGooglePay: Boolean @JvmName("newGooglePay") get() = isNewGooglePay()
    val isNewBankCard: Boolean @JvmName("newBankCard") get() = isNewBankCard()
    val isBindingBankCard: Boolean @JvmName("bindingBankCard") get() = isBindingBankCard()
    val isSbpQr: Boolean @JvmName("sbpQr") get() = isSbpQr()
    val isCourierCard: Boolean @JvmName("courierCard") get() = isCourierCard()
    val isCourierCash: Boolean @JvmName("courierCash") get() = isCourierCash()

    fun isGooglePay() = paymentWay == GOOGLE_PAY_TOKENIZED || paymentWay == GOOGLE_PAY_CARD

    fun isNewGooglePay() = isGooglePay() && paymentSystem.isEmpty()

    fun isNewBankCard() = paymentWay == NEW_BANK_CARD

    /**
     * bindingId defaults to -1, so a default card counts as unbound.
     */
    fun isBindingBankCard() = bindingId != -1L

    fun isSbpQr() = paymentWay == SBP_QR

    fun isCourierCard() = paymentWay == COURIER_CARD

    fun isCourierCash() = paymentWay == COURIER_CASH

    companion object {
        const val NEW_BANK_CARD = "NEW_CARD"
        const val SBP_QR = "SBP_QR"
        const val COURIER_CARD = "COURIER_CARD"
        const val COURIER_CASH = "COURIER_CASH"
        const val IN_RETAIL_POINT = ""
        const val GOOGLE_PAY_TOKENIZED = "GOOGLE_PAY_TOKENIZED"
        const val GOOGLE_PAY_CARD = "GOOGLE_PAY_CARD"
    }
}
