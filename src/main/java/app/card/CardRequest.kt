/*
 * Carries the card holder's details and card number for Gson to turn into JSON. Every field is
 * nullable and has no default, so callers must pass all six.
 */
package app.card

import com.google.gson.annotations.SerializedName

data class CardRequest (
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("birthDate")
    val birthDate: String?,
    @SerializedName("cardNum")
    val cardNum: String?
)
