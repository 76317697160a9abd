package app.dto

import lq.c_2

/**
 * Fields are mutable; amounts are Double and burnDate stays an unparsed String.
 */
data class StoreBalanceResponse(

    @c_2("id")
    var id: Long? = null,
    @c_2("accountType")
    var accountType: String? = null,
    @c_2("availableAmount")
    var availableAmount: Double? = null,
    @c_2("amount")
    var amount: Double? = null,
    @c_2("burnDate")
    var burnDate: String? = null,
)
