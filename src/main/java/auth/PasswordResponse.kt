package auth

import lq.c_2

/**
 * Both fields are nullable, so callers must handle a missing code or password.
 */
data class PasswordResponse(
    @c_2("code") val code: Int?,
    @c_2("password") val password: String?
)
