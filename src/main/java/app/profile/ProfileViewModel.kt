/*
 * Supplies the profile screen with the count, subscription, tariff list and card phone, and
 * reloads the subscription and tariffs on demand. The three use cases are injected through Koin.
 * refreshAll, also run by onUpdate, starts two jobs that report into subscriptionRefresh and
 * tariffsRefresh. Picking a tariff in the list posts its id into tariffSelection as an Event.
 */
package app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import resource.Resource
import app.subscription.basket.SubscriptionUc
import app.tariff.units.toPeriodUnit
import app.usecases.card.CardUc
import app.usecases.profile.ProfileInteractor
import app.viewmodel.BaseViewModel
import app.viewmodel.Event
import com.zalderia.models.subscription.UiTariff
import com.zalderia.staff.domain.models.subscription.Subscription
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.component.inject

class ProfileViewModel : BaseViewModel() {
    private val tariffInteractor: SubscriptionUc by inject()
    private val profileInteractor: ProfileInteractor by inject()
    private val cardInteractor: CardUc by inject()

    /**
     * Reading profileInteractor here resolves it while the view model is being built; asLiveData
     * collects the flow only while the LiveData has active observers.
     */
    private val countLiveData: LiveData<Int> = profileInteractor.countFlow().asLiveData()

    fun getCount(): LiveData<Int> = countLiveData

    private val tariffsRefresh = MutableLiveData<Resource<Unit>>()
    private val subscriptionRefresh = MutableLiveData<Resource<Unit>>()
    private val tariffSelection = MutableLiveData<Event<Long>>(null)

    fun getTariffsRefresh(): LiveData<Resource<Unit>> = tariffsRefresh

    fun getSubscriptionRefresh(): LiveData<Resource<Unit>> = subscriptionRefresh

    fun getTariffSelection(): LiveData<Event<Long>> = tariffSelection

    override fun onUpdate() {
        super.onUpdate()
        refreshAll()
    }

    fun getSubscription(): Flow<Subscription?> {
        return tariffInteractor.subscriptionFlow()
    }

    fun getTariffs() = tariffInteractor
        .globalPercentTariffsFlow()
        .map { list ->
            list.map {
                // A price that does not parse as a number becomes 0.0, so "199.5" gives 199.5 and
                // "free" gives 0.0; the callback sets LiveData.value, which must happen on the
                // main thread.
                UiTariff(it.id.toInt(), it.price.toDoubleOrNull() ?: 0.0, it.duration, it.conditions, it.unitMeasurement.toPeriodUnit()) {
                    tariffSelection.value = Event(it.id)
                }
            }
        }

    /**
     * Yields the phone of the first card, or null while the card list is empty.
     */
    fun getCardPhone() = cardInteractor.cards.map { it.firstOrNull()?.phone }

    fun refreshAll() {
        updateSubscription()
        updateTariffs()
    }

    private fun updateSubscription() {
        launchLoadableJobWithDefaults(subscriptionRefresh) {
            tariffInteractor.fetchSubscription()
        }
    }

    private fun updateTariffs() {
        launchLoadableJobWithDefaults(tariffsRefresh) {
            tariffInteractor.refreshSubscription()
        }
    }
}
