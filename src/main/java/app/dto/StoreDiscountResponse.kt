package app.dto

import lq.c_2

/**
 * percentRate is null when not given, which differs from a zero rate.
 */
data class StoreDiscountResponse(
    @c_2("percentRate")
    val percentRate: Double? = null
)
