package app.extrafield.requests

import lq.c_2

/**
 * Since every field has a default, a no-argument constructor exists.
 */
data class DeleteExtraFieldRequest(
    @c_2("key")
    val key: String = "",
)
