/*
 * Holds one store balance account: its id, its type, its available and total amounts, and a burn
 * date kept as raw text. All fields are mutable.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class StoreBalanceResponse(

    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("accountType")
    var accountType: String? = null,
    @SerializedName("availableAmount")
    var availableAmount: Double? = null,
    @SerializedName("amount")
    var amount: Double? = null,
    @SerializedName("burnDate")
    var burnDate: String? = null,
)
