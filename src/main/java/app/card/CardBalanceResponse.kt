/*
 * Holds an amount and a balance that Gson fills from JSON keys of the same names.
 */
package app.card

import com.google.gson.annotations.SerializedName

data class CardBalanceResponse(
    @SerializedName("amount")
    val amount: Double = 0.0,
    @SerializedName("balance")
    val balance: Double = 0.0
)
