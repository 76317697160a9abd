/*
 * Groups a level with ReferralsInfo entries; the defaults are level zero and no entries.
 */
package com.zalderia.staff.domain.models.referrals

data class Referrals(
    val internalId: Long? = null,
    val level: Int = 0,
    val referralsInfoPerTimes: List<ReferralsInfo> = emptyList()
)
