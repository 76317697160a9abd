/*
 * Models a card reply that Gson parses: a code and a message, plus holder, card, balance and
 * update-time fields, all of them nullable.
 */
package app.card

import com.google.gson.annotations.SerializedName

/**
 * Only lastName and email default to an empty string. Every other field defaults to null, so a
 * missing lastName or email reads as "" rather than null.
 */
data class CardResponse(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("cardNum")
    val cardNum: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = "",
    @SerializedName("email")
    val email: String? = "",
    @SerializedName("balance")
    val balance: Double? = null,
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("updateTime")
    val updateTime: Long? = null,
    @SerializedName("middleName")
    val middleName: String? = null,
    @SerializedName("birthDate")
    val birthDate: String? = null,
    @SerializedName("cardMask")
    val cardMask: String? = null
)
