package app.bankcard2

import lq.c_2

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor for this
 * class.
 */
data class BankCardResponse(
    @c_2("bindingId")
    val bindingId: Long? = null,
    @c_2("cardMask")
    val cardMask: String? = null,
    @c_2("paymentSystem")
    val paymentSystem: String? = null,
    @c_2("cardHolder")
    val cardHolder: String? = null,
    @c_2("bankName")
    val bankName: String? = null,
    @c_2("expiryDate")
    val expiryDate: String? = null,
    @c_2("bindingState")
    val bindingState: BindingState? = null,
    @c_2("limitPay")
    val limitPay: Int = 0,
    @c_2("paymentWay")
    val paymentWay: String? = null
){
    /**
     * Each constant carries a numeric code: ACTIVE is 0, INACTIVE is 1.
     */
    enum class BindingState(private val code : Int){
        ACTIVE(0),
        INACTIVE(1)
    }
}
