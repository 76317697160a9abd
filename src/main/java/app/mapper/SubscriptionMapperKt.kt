/*
 * Maps subscription and tariff responses into domain models. Null flags become false, null strings
 * become "", and a missing tariff becomes a default Tariff().
 */
package app.mapper

import com.zalderia.staff.domain.models.subscription.Subscription
import com.zalderia.staff.domain.models.subscription.Tariff
import subscription.SubscriptionResponse
import subscription.TariffResponse

/**
 * A null tariff gives Tariff() rather than null, so consumers always receive a tariff object.
 */
internal fun SubscriptionResponse.toSubscription(): Subscription = Subscription(
    isActive = isActive ?: false,
    startDate = startDate ?: "",
    endDate = endDate ?: "",
    tariff = tariff?.toTariff() ?: Tariff()
)

/**
 * Only percent is passed through without a default. The type and unit codes are handed to Tariff's
 * companion converters as received.
 */
internal fun TariffResponse.toTariff(): Tariff = Tariff(
    id = id ?: -1L,
    price = price ?: "",
    duration = duration ?: 0,
    conditions = conditions ?: "",
    percent = percent,
    subscriptionType = Tariff.convertCode(subscriptionType),
    unitMeasurement = Tariff.convertMeasurementType(unitMeasurement)
)
