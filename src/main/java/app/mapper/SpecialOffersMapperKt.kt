/*
 * Turns one special-offer response item into its Room table row, copying most fields straight
 * across.
 */
package app.mapper

import com.zalderia.staff.database.room.tables.specialoffers.DatabaseSpecialOffers
import app.specialoffers4.SpecialOffersItemResponse

/**
 * Of all the fields, only listOfRetailPointIds is given a default: null becomes an empty list, and
 * every other field keeps its nullability.
 */
internal fun SpecialOffersItemResponse.toDatabaseSpecialOffers(): DatabaseSpecialOffers = DatabaseSpecialOffers(
    id = id,
    title = title,
    description = description,
    additionalConditions = additionalConditions,
    type = type,
    listOfRetailPointIds = listOfRetailPointIds ?: emptyList(),
    endDate = endDate,
    beginDate = beginDate,
    logo = logo,
    viewPriority = viewPriority,
    countOfUsages = countOfUsages,
    maxCountOfUsagesForPeriod = maxCountOfUsagesForPeriod,
    // the period is read but not stored
    periodForUsage.let { null },
    periodForUsage.let { null },
    active = active,
    availableToActivate = availableToActivate
)
