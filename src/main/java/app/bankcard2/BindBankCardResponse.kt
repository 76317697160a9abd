package app.bankcard2

import lq.c_2

/**
 * All parameters have defaults, so a no-argument constructor is also generated.
 */
data class BindBankCardResponse(
    @c_2("formUrl")
    val formUrl: String? = null,
    @c_2("code")
    val code: Int = 0,
    @c_2("state")
    val state: String? = null,
    @c_2("message")
    val message: String? = null
)
