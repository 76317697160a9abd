/*
 * Turns the repository's subscription and tariff streams, plus the places stream, into flows that
 * describe a percent-bonus subscription offer. Tariff lists are filtered by type, and the current
 * subscription is mapped to booleans. maxPercentSubscriptionFlow joins the top global-percent
 * tariff with module and notification checks, and maxAndCurrentPercentFlow adds the best current
 * place bonus. Module and notification checks are read only when a combined flow emits, so
 * changing them alone produces no new value.
 */
package app.subscription.basket

import app.di3.AppModules
import app.feedback2.AccountManager
import app.features.ModuleMenuHelper
import app.places2.PlaceSorter
import app.subscription.SubscriptionRepository
import com.zalderia.staff.domain.models.place.Place
import com.zalderia.staff.domain.models.subscription.Subscription
import com.zalderia.staff.domain.models.subscription.SubscriptionPercent
import com.zalderia.staff.domain.models.subscription.Tariff
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filterNotNull

class SubscriptionUc(
    private val subscriptionRepository: SubscriptionRepository,
    private val moduleUseCase: ModuleMenuHelper,
    private val userUseCase: AccountManager,
    private val placesUseCase: PlaceSorter,
) {

    suspend fun refreshSubscription() {
        subscriptionRepository.refreshSubscription()
    }

    suspend fun fetchSubscription() =
        subscriptionRepository.getSubscription()

    /**
     * Repeated equal subscription values are dropped, so every flow built on this one re-runs only
     * on a real change.
     */
    fun subscriptionFlow() =
        subscriptionRepository.observeSubscription()
            .distinctUntilChanged()

    // Emits true unless there is an active global-percent subscription.
    private fun hasActiveSubscription() =
        subscriptionFlow().isNotGlobalPercentSubscription()
            .distinctUntilChanged()

    fun isNotDefaultSubscriptionFlow() =
        subscriptionFlow().isNotDefaultSubscription()
            .distinctUntilChanged()

    /**
     * Gives the highest percent among global-percent tariffs as a string, where a null percent
     * counts as 0, so percents [null, 15, 10] give "15". It gives null when there are no such
     * tariffs, when hasActiveSubscription emits false, when hasModule("subscriptions") is false,
     * when hasModule("brinoVex") is true, or when isNotificationsEnabled is false.
     */
    fun maxPercentSubscriptionFlow() =
        globalPercentTariffsFlow()
            .combine(hasActiveSubscription()) { discounts, hasActiveSubscription ->
                val result = discounts.maxOfOrNull { it.percent ?: 0 }?.toString()
                if (result == null
                    || !hasActiveSubscription
                    || !moduleUseCase.hasModule("subscriptions")
                    || moduleUseCase.hasModule("brinoVex")
                    || !userUseCase.isNotificationsEnabled()
                ) {
                    null
                } else {
                    result
                }
            }
            .distinctUntilChanged()

    /** The subscription offer's text: the highest bonus percent of the tariffs, while the offer applies. */
    fun phoneFlow(): Flow<String> = maxPercentSubscriptionFlow().filterNotNull()

    fun globalPercentTariffsFlow() =
        subscriptionRepository.getTariffs()
            .filterGlobalPercentTariff()
            .distinctUntilChanged()

    fun defaultTariffsFlow() =
        subscriptionRepository.getTariffs()
            .filterDefaultTariff()
            .distinctUntilChanged()

    /**
     * Passes through null while maxPercentSubscriptionFlow gives null; otherwise it pairs that
     * percent with the highest currentBonus among places.
     */
    fun maxAndCurrentPercentFlow() =
        maxPercentSubscriptionFlow().combine(placesUseCase.getPlacesFlow()) { maxPercent, places ->
            if (maxPercent == null) {
                null
            } else {
                // Only places of the configured network count, if one is set.
                val cityId = AppModules.config.params.networkId
                var maxCurrentPercentPlace: Place? = null
                var maxCurrentPercent = 0f

                // A null networkId keeps every place. A bonus that does not parse as a float
                // counts as 0. The first place is always taken, and a later place replaces it only
                // if its bonus is strictly greater, so ties keep the earlier place. For bonuses
                // "5", "abc", "7.5" the result holds "7.5" as the original string, and an empty
                // list gives "0".
                places.filter { cityId == null || it.networkId == cityId }
                    .forEach { placeModel ->
                        val percent = placeModel.currentBonus.toFloatOrNull() ?: 0f
                        if (maxCurrentPercentPlace == null || maxCurrentPercent.compareTo(percent) < 0) {
                            maxCurrentPercentPlace = placeModel
                            maxCurrentPercent = percent
                        }
                    }
                SubscriptionPercent(maxPercent, maxCurrentPercentPlace?.currentBonus ?: "0")
            }
        }

    private fun Flow<List<Tariff>>.filterDefaultTariff() =
        map { list ->
            list.filter { it.subscriptionType == Tariff.Type.DEFAULT }
        }

    private fun Flow<List<Tariff>>.filterGlobalPercentTariff() =
        map { list ->
            list.filter { it.subscriptionType == Tariff.Type.GLOBAL_PERCENT }
        }

    /**
     * Emits false only for an active DEFAULT subscription; a null or inactive subscription gives
     * true.
     */
    private fun Flow<Subscription?>.isNotDefaultSubscription() =
        map { subscription ->
            !(subscription?.isActive == true && subscription.tariff.subscriptionType == Tariff.Type.DEFAULT)
        }

    private fun Flow<Subscription?>.isNotGlobalPercentSubscription() =
        map { subscription ->
            !(subscription?.isActive == true && subscription.tariff.subscriptionType == Tariff.Type.GLOBAL_PERCENT)
        }
}
