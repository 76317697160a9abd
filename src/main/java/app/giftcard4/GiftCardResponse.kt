/*
 * Gson-mapped gift card record; each JSON key maps to a nullable field, and absent keys keep the
 * defaults: null for id, empty strings for the rest.
 */
package app.giftcard4

import com.google.gson.annotations.SerializedName

data class GiftCardResponse(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("phone")
    val phone: String? = "",
    @SerializedName("date")
    val date: String? = "",
    @SerializedName("imageUrl")
    val imageUrl: String? = "",
    @SerializedName("balance")
    val balance: String? = "",
    @SerializedName("cardNum")
    val cardNum: String? = ""
)
