/*
 * Holds the screen state for a tabbed offers view with list and map modes, and exposes offers,
 * categories, the selected category filter and subscription data from injected use cases as
 * LiveData or Flow. Tab and view mode live in one MutableStateFlow that setTabState and
 * setViewState change through updateState, and getSelectedTabIndex turns that pair into a pager
 * index. At construction the stored offers are cleared, then loadData starts the subscription,
 * tariff and offer refresh jobs. Each job is guarded by its own Job field, so a repeat call is
 * skipped unless the earlier job counts as done.
 */
package com.zalderia.ui.brinovex

import app.feedback2.AccountManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.usecases.card.CardUc
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import app.usecases.brinovex.BrinoVexUc
import org.koin.core.component.inject
import resource.Resource
import app.subscription.basket.SubscriptionUc
import app.viewmodel.BaseViewModel
import app.viewmodel.Event

class BrinoVexViewModel : BaseViewModel() {

    private val brinoVexRepository: BrinoVexUc by inject()
    private val subscriptionRepository: SubscriptionUc by inject()
    private val sessionStore: AccountManager by inject()
    private val cardsRepository: CardUc by inject()

    /**
     * Single source of the tab and view mode; it is read through currentState and replaced only by
     * updateState.
     */
    private val uiStateFlow = MutableStateFlow(BrinoVexState())

    private val currentState get() = uiStateFlow.value
    private val subscriptionResults: MutableLiveData<Event<Resource<Unit>>> = MutableLiveData()
    private val brinoVexResults: MutableLiveData<Event<Resource<Unit>>> = MutableLiveData()
    private var subscriptionJob: Job? = null
    private var tariffsJob: Job? = null
    private var brinoVexJob: Job? = null

    init {
        launchJobWithDefaults {
            brinoVexRepository.clearBrinoVex()
        }
        loadData()
    }

    fun setTabState(newTabState: BrinoVexPagerAdapter.BrinoVexTab) {
        updateState {
            it.copy(tabState = newTabState)
        }
    }

    fun getCategories() = brinoVexRepository.getCategories().asLiveData()

    fun setViewState(newViewState: BrinoVexPagerAdapter.BrinoVexViewMode) {
        updateState {
            it.copy(viewState = newViewState)
        }
    }

    val uiState: Flow<BrinoVexState> get() = uiStateFlow

    val offers get() = brinoVexRepository.getOffers().asLiveData()

    /**
     * A null filter passes null on to fromTitleCategory, so the category shown for that case is
     * whatever fromTitleCategory returns for null.
     */
    val selectedCategory
        get() = brinoVexRepository
            .getStateFilter()
            .map {
                RalneLorCategory2.fromTitleCategory(
                    it?.titleCategory
                )
            }.asLiveData()

    /**
     * Casts the mutable holders to LiveData so observers get a read-only view; each result arrives
     * wrapped in Event.
     */
    val brinoVexState get() = brinoVexResults as LiveData<Event<Resource<Unit>>>
    val subscriptionState get() = subscriptionResults as LiveData<Event<Resource<Unit>>>

    /**
     * Emits the phone of the first card, or null when the card list is empty.
     */
    fun getPhoneNumber() = cardsRepository.getCards().map { it.firstOrNull()?.phone }

    /**
     * Maps the tab and mode pair to a pager index, for example PROMOTION with MAP gives 1;
     * PARTNERS with MAP, or any other pair, falls through to 3.
     */
    fun getSelectedTabIndex(): Int {
        val tab = currentState.tabState
        val viewMode = currentState.viewState

        return when {
            tab == BrinoVexPagerAdapter.BrinoVexTab.PROMOTION &&
                    viewMode == BrinoVexPagerAdapter.BrinoVexViewMode.LIST -> 0
            tab == BrinoVexPagerAdapter.BrinoVexTab.PROMOTION &&
                    viewMode == BrinoVexPagerAdapter.BrinoVexViewMode.MAP -> 1
            tab == BrinoVexPagerAdapter.BrinoVexTab.PARTNERS &&
                    viewMode == BrinoVexPagerAdapter.BrinoVexViewMode.LIST -> 2
            else -> 3
        }
    }

    fun loadData() {
        updateSubscription()
        updateTariffs()
        refreshBrinoVex()
    }

    fun selectCategory(selectedCategory: RalneLorCategory2) {
        launchJobWithDefaults {
            brinoVexRepository.setStateFilter(selectedCategory.toFilter())
        }
    }

    fun updateSubscription() {
        // Skips the fetch while notifications are disabled in the session store, so
        // subscriptionResults then gets no new value.
        if (subscriptionJob.isJobDone() && sessionStore.isNotificationsEnabled()) {
            subscriptionJob = launchLoadableJobWithDefaults(subscriptionResults) {
                subscriptionRepository.fetchSubscription()
            }
        }
    }

    private fun refreshBrinoVex() {
        if (brinoVexJob.isJobDone()) {
            brinoVexJob = launchLoadableJobWithDefaults(brinoVexResults) {
                brinoVexRepository.refreshOffers()
            }
        }
    }

    /**
     * Assigns only when the transformed state differs from the current one, so an unchanged tab or
     * mode leaves the flow as it is.
     */
    private fun updateState(transform: (BrinoVexState) -> BrinoVexState) {
        val newState = transform(currentState)
        if (currentState != newState) uiStateFlow.value = newState
    }

    private fun updateTariffs() {
        runIfJobNotActive(tariffsJob) {
            tariffsJob = launchJobWithDefaults {
                subscriptionRepository.refreshSubscription()
            }
        }
    }
}
