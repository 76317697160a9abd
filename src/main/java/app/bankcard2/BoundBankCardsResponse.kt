package app.bankcard2

import lq.c_2

/**
 * cards is nullable, so a missing list and an empty list stay distinct.
 */
data class BoundBankCardsResponse(
    @c_2("bindingCards")
    val cards: List<BankCardResponse>? = null,
    @c_2("code")
    val code: Int = 0,
    @c_2("state")
    val state: String? = null,
    @c_2("message")
    val message: String? = null
)
