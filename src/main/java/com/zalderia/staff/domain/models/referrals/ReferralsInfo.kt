/*
 * Mutable per-time-type counts and a Float value, all defaulting to zero or empty.
 */
package com.zalderia.staff.domain.models.referrals

data class ReferralsInfo(
    var timeType: String = "",
    var operationQuantity: Int = 0,
    var value: Float = 0f,
    var humanQuantity: Int = 0
)
