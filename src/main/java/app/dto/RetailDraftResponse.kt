package app.dto

import lq.c_2

/**
 * possibleToSpend defaults to an empty list, and its type never allows null.
 */
data class RetailDraftResponse(

    @c_2("orderId")
    val orderId: String? = null,

    @c_2("isPaid")
    val isPaid: Boolean? = null,

    val bill: Bill? = null,

    @c_2("possibleToSpend")
    val possibleToSpend: List<StoreBalanceResponse> = listOf(),

) {
    class Bill {}
}
