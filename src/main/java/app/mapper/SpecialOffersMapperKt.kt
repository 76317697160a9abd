package app.mapper

import com.zalderia.staff.database.room.tables.specialoffers.DatabaseSpecialOffers
import app.specialoffers4.SpecialOffersItemResponse

/**
 * Fields are copied as they are, except the two period slots, which are always stored as null.
 */
internal fun SpecialOffersItemResponse.toDatabaseSpecialOffers(): DatabaseSpecialOffers = DatabaseSpecialOffers(
    id = id,
    title = title,
    description = description,
    additionalConditions = additionalConditions,
    type = type,
    partners = partners,
    endDate = endDate,
    startDate = startDate,
    logo = logo,
    priority = priority,
    countOfUsages = countOfUsages,
    maxCountOfUsagesForPeriod = maxCountOfUsagesForPeriod,
    // the period is read but not stored
    period.let { null },
    period.let { null },
    active = active,
    availableToActivate = availableToActivate
)
