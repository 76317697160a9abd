/*
 * Keeps the tariff screen's state: a TariffUIState LiveData with price divisor, tariff list and
 * loading flag, loadable states for the subscription fetch and the tariffs refresh, and a
 * balanceData LiveData seeded from balanceProvider.getInviterId(). Each onUpdate call runs
 * updateScreen, which starts the loads, while getTariffs exposes the use case's tariff flow as
 * LiveData. State setters copy the current TariffUIState and post only when the copy differs, so
 * observers see no repeated emissions. Choosing a tariff stores it and adds it to the basket on
 * the IO dispatcher.
 */
package app.tariff

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import resource.Resource
import app.feedback2.AccountManager
import app.referrals4.ReferralsUseCase
import app.subscription.basket.SubscriptionBasketUc
import app.subscription.basket.SubscriptionUc
import app.viewmodel.BaseViewModel
import app.viewmodel.Event
import com.zalderia.staff.domain.models.subscription.Subscription
import com.zalderia.staff.domain.models.subscription.Tariff
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.koin.core.component.inject

class ChooseTariffViewModel : BaseViewModel() {
    // UseCase
    private val tariffUseCase: SubscriptionUc by inject()
    private val subscriptionUseCase: SubscriptionBasketUc by inject()
    private val balanceProvider: ReferralsUseCase by inject()
    private val settingsProvider: AccountManager by inject()

    // Job's
    private var subscriptionJob: Job? = null
    private var tariffsJob: Job? = null

    // Data
    private var selectedTariff: Tariff? = null
    private var isSelectionFinished: Boolean = false
    private var isFromDraft: Boolean = false

    // Live Data
    private val balanceData = MutableLiveData(balanceProvider.getInviterId())

    override fun onUpdate() {
        super.onUpdate()
        updateScreen()
    }

    // Getter's
    fun getBalance(): Long = balanceProvider.getInviterId()
    fun getBalanceData(): LiveData<Long> = balanceData
    fun getBalanceCount(): Long = balanceProvider.getReferralCount()
    fun getSelectedTariff(): Tariff? = selectedTariff

    fun isSelectionFinished(): Boolean = isSelectionFinished
    fun isFromDraft(): Boolean = isFromDraft

    // Sync
    private val _uiState = MutableLiveData(TariffUIState())

    /**
     * Falls back to a default state when the LiveData value is null, so copy() always has a base.
     */
    private fun currentState(): TariffUIState = _uiState.value ?: TariffUIState()

    // Setter's
    fun setSelectionFinished(finished: Boolean) {
        isSelectionFinished = finished
    }

    fun setFromDraft(fromDraft: Boolean) {
        isFromDraft = fromDraft
    }

    fun setLoading(loading: Boolean) {
        val oldUi = currentState()
        val newUi = oldUi.copy(isLoading = loading)
        if (newUi != oldUi) _uiState.value = newUi
    }

    fun setTariffs(tariffs: List<Tariff>) {
        val oldUi = currentState()
        val newUi = oldUi.copy(tariffs = tariffs)
        if (newUi != oldUi) _uiState.value = newUi
    }

    fun setSelectedTariff(value: Tariff?) {
        selectedTariff = value
        // A null value only clears the selection; nothing is removed from the basket.
        selectedTariff?.let { tariff ->
            launchJob(Dispatchers.IO) { subscriptionUseCase.addToBasket(tariff) }
        }
    }

    fun updateUiState() {
        // A nonzero getBalance or getReferralCount gives divPrice 2, which halves the shown price;
        // only when both are zero is it 1.
        if (getBalance() != 0L) {
            val oldUi = currentState()
            val newUi = oldUi.copy(divPrice = 2)
            if (newUi != oldUi) _uiState.value = newUi
        } else if (getBalanceCount() != 0L) {
            val oldUi = currentState()
            val newUi = oldUi.copy(divPrice = 2)
            if (newUi != oldUi) _uiState.value = newUi
        } else {
            val oldUi = currentState()
            val newUi = oldUi.copy(divPrice = 1)
            if (newUi != oldUi) _uiState.value = newUi
        }
    }

    // Cashed count and live
    fun syncBalance() {
        // Writes the value held in balanceData back to the provider, skipping null and 0 and
        // skipping the write when they already match.
        val liveBalance = balanceData.value
        if (liveBalance != null && liveBalance != 0L) {
            val current = balanceProvider.getInviterId()
            if (liveBalance != current) {
                balanceProvider.setInviterId(liveBalance)
            }
        }
    }

    // Selectors
    fun selectDivPrice(itemId: Int) {
        // The item id doubles as the balanceData value: itemId 0 sets divPrice 1 and any other id
        // sets 2. Repeating the current id, e.g. 3 when balanceData already holds 3, changes
        // nothing.
        val newId = itemId.toLong()
        val currentId = balanceData.value
        if (currentId == null || newId != currentId) {
            balanceData.value = newId
            val divPrice = if (itemId == 0) 1 else 2
            val oldUi = currentState()
            val newUi = oldUi.copy(divPrice = divPrice)
            if (newUi != oldUi) _uiState.value = newUi
        }
    }

    private val _subscriptionState = MutableLiveData<Event<Resource<Subscription>>>()
    private val _tariffsState = MutableLiveData<Resource<Unit>>()
    fun getSubscriptionState(): LiveData<Event<Resource<Subscription>>> = _subscriptionState
    fun getTariffsState(): LiveData<Resource<Unit>> = _tariffsState
    fun getUiState(): LiveData<TariffUIState> = _uiState

    fun updateScreen() {
        // The subscription is fetched only when isJobDone reports the previous fetch job done and
        // notifications are enabled in settings; the tariffs refresh below starts on every call
        // and replaces the tariffsJob reference.
        if (isJobDone(subscriptionJob) && settingsProvider.isNotificationsEnabled()) {
            subscriptionJob = launchLoadableJobWithDefaults(_subscriptionState) {
                tariffUseCase.fetchSubscription()
            }
        }

        tariffsJob = launchLoadableJobWithDefaults2(_tariffsState) {
            tariffUseCase.refreshSubscription()
        }
    }

    fun getTariffs(): LiveData<List<Tariff>> {

        // Each call wraps the flow in a new LiveData; asLiveData collects only while that LiveData
        // has active observers.
        val tariffsFlow = tariffUseCase.globalPercentTariffsFlow()
        return tariffsFlow.asLiveData()
    }
}
