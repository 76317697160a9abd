package com.zalderia.staff.domain.models.specialoffers

/**
 * A personal special offer as the screens show it; built from its database row, where nulls have
 * already become neutral defaults.
 */
data class SpecialOffersItem(
    val id: Long?,
    val title: String,
    val description: String,
    val additionalConditions: String,
    val type: SpecialOffersTypes,
    val endDate: String,
    val beginDate: String,
    val logo: String?,
    val viewPriority: Long,
    val countOfUsages: Int,
    val maxCountOfUsagesForPeriod: Int,
    val daysAvailableToActiveAfter: Int,
    val daysAvailableToActiveBefore: Int,
    val active: Boolean,
    val availableToActivate: Boolean
)
