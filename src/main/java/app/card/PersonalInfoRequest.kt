package app.card

import lq.c_2

/**
 * Not a data class, so equals and toString are not generated, and all fields are private.
 */
class PersonalInfoRequest (
    @c_2("firstName")
    private val firstName: String?,
    @c_2("lastName")
    private val lastName: String?,
    @c_2("email")
    private var email: String?,
    @c_2("birthDate")
    private val birthDate: String?
)
