package app.card

import lq.c_2

/**
 * Both constructor defaults are 0.0, so an absent value reads as zero.
 */
data class CardBalanceResponse(
    @c_2("amount")
    val amount: Double = 0.0,
    @c_2("balance")
    val balance: Double = 0.0
)
