/*
 * Gson reply listing bound cards under the bindingCards key, read into cards, with code, state and
 * message status fields.
 */
package app.bankcard2

import com.google.gson.annotations.SerializedName

data class BoundBankCardsResponse(
    @SerializedName("bindingCards")
    val cards: List<BankCardResponse>? = null,
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("message")
    val message: String? = null
)
