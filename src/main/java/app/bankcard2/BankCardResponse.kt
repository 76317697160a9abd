/*
 * Describes one bound bank card as read from JSON by Gson under the @SerializedName keys. Every
 * parameter has a default, so Kotlin emits a no-argument constructor and absent keys leave nulls
 * or a zero limitPay.
 */
package app.bankcard2

import com.google.gson.annotations.SerializedName

data class BankCardResponse(
    @SerializedName("bindingId")
    val bindingId: Long? = null,
    @SerializedName("cardMask")
    val cardMask: String? = null,
    @SerializedName("paymentSystem")
    val paymentSystem: String? = null,
    @SerializedName("cardHolder")
    val cardHolder: String? = null,
    @SerializedName("bankName")
    val bankName: String? = null,
    @SerializedName("expiryDate")
    val expiryDate: String? = null,
    @SerializedName("bindingState")
    val bindingState: BindingState? = null,
    @SerializedName("limitPay")
    val limitPay: Int = 0,
    @SerializedName("paymentWay")
    val paymentWay: String? = null
){
    /**
     * Binding status of the card, each constant carrying a numeric code.
     */
    enum class BindingState(private val code : Int){
        ACTIVE(0),
        INACTIVE(1)
    }
}
