package api.model

import lq.c_2

/**
 * state defaults to null, so an instance needs no argument.
 */
data class StateResponse(
    @c_2("state")
    val state: String? = null
)
