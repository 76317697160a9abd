package com.zalderia.staff.domain.models.extrapayment

/**
 * Pairs an optional card list with status code, state and message.
 */
data class BoundBankCards(
    val cards: List<BankCard>? = null,
    val code: Int = 0,
    val state: String? = null,
    val message: String? = null
)
