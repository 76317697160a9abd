package app.card

import lq.c_2

/**
 * No defaults, so every field must be passed, though null is allowed.
 */
data class CardRequest (
    @c_2("firstName")
    val firstName: String?,
    @c_2("lastName")
    val lastName: String?,
    @c_2("email")
    val email: String?,
    @c_2("phone")
    val phone: String?,
    @c_2("birthDate")
    val birthDate: String?,
    @c_2("cardNum")
    val cardNum: String?
)
