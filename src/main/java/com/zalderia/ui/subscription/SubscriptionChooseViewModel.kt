/*
 * Builds the subscription picker: one chip list of discount percents and one of durations, both
 * derived from the default tariffs and the tariff currently in the basket. The chosen percent and
 * duration live in two state flows. Picking a percent clears the duration, and the durations flow
 * then picks a default for the new percent. selectedTariffFlow resolves the pair to a tariff,
 * sumFlow reads the basket price, and saveTariff adds a given tariff to the basket in a launched
 * job.
 */
package com.zalderia.ui.subscription

import com.zalderia.analytics.model.SubscriptionParams
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.subscription.SubscriptionPercent
import com.zalderia.staff.domain.models.subscription.Tariff
import app.analytics.events.AnalyticsTracker
import app.analytics.events.SubscriptionEvent
import app.subscription.basket.SubscriptionBasketUc
import app.subscription.basket.SubscriptionUc
import app.tariff.units.UiText
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import org.koin.core.component.inject

class SubscriptionChooseViewModel : BaseViewModel() {

    private val subscriptionRepository: SubscriptionUc by inject()
    private val subscriptionUseCase: SubscriptionBasketUc by inject()
    private val analytics: AnalyticsTracker by inject()

    /**
     * Built once when the view model is created, unlike the getter flows below, which build a new
     * combine on each access.
     */
    private val selectedPercent = subscriptionRepository.maxAndCurrentPercentFlow()
    /**
     * Null means no percent chosen yet; the first percents emission that has any chips fills it
     * in.
     */
    private val selectedPercentState = MutableStateFlow<Int?>(null)
    /**
     * Null means no duration chosen yet; it is reset whenever a percent is chosen, so the
     * durations flow selects a default for that percent.
     */
    private val selectedDurationState: MutableStateFlow<Duration?> = MutableStateFlow(null)

    val percents: Flow<List<ChipSubscription>> get() = initPercents().distinctUntilChanged()
    val durations: Flow<List<ChipSubscription>> get() = initDurations().distinctUntilChanged()

    data class ChipSubscription(
        val value: UiText,
        val isChecked: Boolean,
        val onClick: () -> Unit
    )

    /**
     * isSelected is mutable because selectTariffs and initDurations flip it in place while
     * building the list.
     */
    data class Duration(
        val value: Int,
        val measurementType: Tariff.MeasurementType?,
        var isSelected: Boolean
    )

    private fun initPercents(): Flow<List<ChipSubscription>> {
        return combine(
            subscriptionRepository.defaultTariffsFlow(),
            subscriptionUseCase.tariffFlow()
        ) { tariffs, tariffCurrent ->
            val percentChips = mutableMapOf<Int, Boolean>()
            // Sorting descending by percent makes the map, which keeps insertion order, list the
            // highest percent first: tariffs at 10, 20 and 10 give chips 20, then 10.
            tariffs.sortedWith { t1, t2 -> compareValues(t2.percent, t1.percent) }
                .forEach { tariff ->
                    tariff.percent?.toInt()?.let {
                        // A percent stays checked once any tariff with that percent is the basket
                        // tariff.
                        val old = percentChips[it]
                        percentChips[it] =
                            (old != null && old) || (tariffCurrent != null && tariffCurrent.id == tariff.id)
                    }
                }

            // A default is chosen only while nothing is selected, so later emissions keep the
            // user's choice; the chips' checked flags come from the basket tariff, not from
            // selectedPercentState.
            if (selectedPercentState.value == null && percentChips.isNotEmpty()) {
                percentChips.entries.firstOrNull { entry -> entry.value }?.let { select ->
                    selectedDurationState.value = null
                    selectedPercentState.value = select.key
                } ?: run {
                    // With no basket match, the largest key is checked and selected; for keys 20
                    // and 10 that is 20.
                    var largest: Int = percentChips.keys.first()
                    percentChips.keys.forEach { i ->
                        if (largest < i) {
                            largest = i
                        }
                    }
                    percentChips[largest] = true
                    selectedDurationState.value = null
                    selectedPercentState.value = largest
                }
            }

            percentChips.map { entry ->
                ChipSubscription(
                    UiText.FormattedRes(
                        R.string.percent_value,
                        entry.key.toString()
                    ),
                    entry.value
                ) {
                    analytics.trackSubscription(
                        SubscriptionEvent.CLICK_PERCENT_SUBSCRIPTION,
                        SubscriptionParams(percent = entry.key.toLong())
                    )
                    // The duration is cleared before the percent is set, so the durations flow
                    // sees a null duration when it re-emits and picks a default for the new
                    // percent.
                    selectedDurationState.value = null
                    selectedPercentState.value = entry.key
                }
            }
        }
    }

    private fun initDurations(): Flow<List<ChipSubscription>> {
        return combine(
            subscriptionRepository.defaultTariffsFlow(),
            selectedPercentState,
            subscriptionUseCase.tariffFlow()
        ) { tariffs, percent, tariffCurrent ->
            val durations = mutableListOf<Duration>()

            // Groups are appended in year, month, day order; selectTariffs sorts each group by
            // descending duration.
            with(tariffs.filter { tariff ->
                tariff.unitMeasurement == Tariff.MeasurementType.Y
            }) { selectTariffs(durations, this, percent, tariffCurrent?.id) }
            with(tariffs.filter { tariff ->
                tariff.unitMeasurement == Tariff.MeasurementType.M
            }) { selectTariffs(durations, this, percent, tariffCurrent?.id) }
            with(tariffs.filter { tariff ->
                tariff.unitMeasurement == Tariff.MeasurementType.D
            }) { selectTariffs(durations, this, percent, tariffCurrent?.id) }

            // Prefers the duration of the basket tariff, else the first entry, which is the
            // longest yearly tariff when one exists.
            if (selectedDurationState.value == null && durations.isNotEmpty()) {
                durations.firstOrNull { duration ->
                    duration.isSelected
                }?.let { select ->
                    selectedDurationState.value = select.copy(isSelected = true)
                } ?: run {
                    // Flipped in place so the chip list built below shows it as checked.
                    durations[0].isSelected = true
                    selectedDurationState.value = durations[0]
                }
            }

            durations.map { duration ->
                val isYear = duration.measurementType == Tariff.MeasurementType.Y
                // Yearly durations are shown in months: a 1-year tariff gives 12 with the month
                // string.
                val value = if (duration.measurementType == Tariff.MeasurementType.M || isYear) {
                    R.string.duration_value_month
                } else {
                    R.string.duration_value_days
                }
                ChipSubscription(
                    UiText.FormattedRes(value, if (isYear) duration.value * 12 else duration.value),
                    duration.isSelected
                ) {
                    analytics.trackSubscription(
                        SubscriptionEvent.CLICK_DURATION_SUBSCRIPTION,
                        SubscriptionParams(duration = duration.value.toLong())
                    )
                    // Stores the raw duration, so selectedTariffFlow can match it by value and
                    // measurement type.
                    selectedDurationState.value = duration
                }
            }
        }
    }

    // Adds the durations of tariffs with the given percent to [list], marking the current tariff's one as selected.
    private fun selectTariffs(
        list: MutableList<Duration>,
        withTypeTariffs: List<Tariff>,
        percent: Int?,
        currentId: Long?
    ) {
        // Longest first; tariffs sharing value and measurement type collapse into one entry.
        withTypeTariffs.sortedWith { t1, t2 ->
            compareValues(t2.duration, t1.duration)
        }.forEach { tariff ->
            if (tariff.percent != null && tariff.percent == percent) {
                // Merges a duplicate into the existing entry, keeping it selected if any of the
                // duplicates is the current tariff.
                list.firstOrNull { duration2 ->
                    duration2.value == tariff.duration && duration2.measurementType == tariff.unitMeasurement
                }?.let { duration2 ->
                    duration2.isSelected = duration2.isSelected || currentId == tariff.id
                } ?: run {
                    list.add(
                        Duration(
                            tariff.duration,
                            tariff.unitMeasurement,
                            currentId == tariff.id
                        )
                    )
                }
            }
        }
    }

    /**
     * Passes the repository flow through unchanged; it does not depend on the chips' selection
     * state.
     */
    val selectedPercentFlow: Flow<SubscriptionPercent?> get() = selectedPercent

    val selectedTariffFlow: Flow<Tariff?>
        get() = combine(
            selectedPercentState,
            selectedDurationState,
            subscriptionRepository.defaultTariffsFlow()
        ) { percent, duration, tariffs ->
            if (percent != null && duration != null) {
                // Yields the first tariff matching the percent, duration and measurement type, or
                // null when none matches.
                tariffs.firstOrNull { tariff ->
                    tariff.percent == percent &&
                            tariff.duration == duration.value &&
                            tariff.unitMeasurement == duration.measurementType
                }
            } else {
                null
            }
        }

    /**
     * The sum is the price of the basket tariff, not of the selected tariff, and is emitted only
     * once both a percent and a duration are chosen.
     */
    val sumFlow: Flow<Double?>
        get() = combine(
            subscriptionUseCase.tariffFlow(),
            selectedPercentState,
            selectedDurationState
        ) { tariffBasket, percent, duration ->
            if (percent != null && duration != null) {
                // A price string that does not parse as a number gives null.
                tariffBasket?.price?.let { price ->
                    price.toDoubleOrNull()
                }
            } else {
                null
            }
        }

    /**
     * A null tariff is ignored; otherwise addToBasket runs inside a job started by
     * launchJobWithDefaults.
     */
    fun saveTariff(t: Tariff?) {
        t?.let { tariff ->
            launchJobWithDefaults {
                subscriptionUseCase.addToBasket(tariff)
            }
        }
    }

}
