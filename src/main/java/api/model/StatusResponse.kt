package api.model

import lq.c_2

/**
 * status defaults to null, so an instance needs no argument.
 */
data class StatusResponse(
    @c_2("status")
    val status: String? = null
)
