/*
 * Models a retail draft order as read by Gson. It holds an order id, a paid flag, a bill of goods
 * with a total, and the store balances that may be spent on it.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is optional, but possibleToSpend defaults to an empty list instead of null.
 */
data class RetailDraftResponse(

    @SerializedName("orderId")
    val orderId: String? = null,

    @SerializedName("isPaid")
    val isPaid: Boolean? = null,

    val bill: Bill? = null,

    @SerializedName("possibleToSpend")
    val possibleToSpend: List<StoreBalanceResponse> = listOf(),

) {
    class Bill(
        @SerializedName("goods") val goods: List<Good>? = null,
        @SerializedName("total") val total: Double? = null,
    ) {
        class Good(
            @SerializedName("code") val code: String? = null,
            @SerializedName("name") val name: String? = null,
            @SerializedName("price") val price: Double? = null,
            @SerializedName("count") val count: Int? = null,
        )
    }
}
