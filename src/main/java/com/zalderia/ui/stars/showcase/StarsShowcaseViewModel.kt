package com.zalderia.ui.stars.showcase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.usecases.card.CardUc
import app.util2.TrueTimeHelper
import app.viewmodel.BaseViewModel
import com.zalderia.models.stars.StarGoodItem
import com.zalderia.staff.domain.models.payment.StoreBalance
import com.zalderia.staff.domain.models.stars.Currency
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import resource.Resource
import payment.PaymentUseCase
import stars.mapper.toStarGoodItem
import goods.GoodsRepository

@Suppress("RedundantVisibilityModifier")
class StarsShowcaseViewModel : BaseViewModel() {

    /**
     * Filter and sort settings for the showcase; -1 in priceStart or priceEnd means that bound is
     * off, and sort is a "field,DIRECTION" string that sort() parses.
     */
    data class StarsShowcaseState(
        val searchQuery: String = "",
        val category: String? = null,
        val sort: String = "currency,DESC",
        val currency: Currency = Currency.All,
        val priceStart: Int = -1,
        val priceEnd: Int = -1,
    )

    private val cardRepository by inject<CardUc>()
    private val balanceRepository by inject<PaymentUseCase>()
    private val goodsRepository by inject<GoodsRepository>()

    /**
     * Holds the single running collector of goodsFlow; applyFilters cancels it before starting a
     * new one, so only one collector posts into _goods at a time.
     */
    private var filterJob: Job? = null

    private val _balanceEvents = MutableLiveData<Resource<Unit>>()
    public val balanceEvents: LiveData<Resource<Unit>>
        get() = _balanceEvents
    /**
     * Balances come straight from the payment use case's flow, while updateBalance only reports
     * its own progress through balanceEvents.
     */
    public val balances: LiveData<List<StoreBalance>> =
        balanceRepository.storeBalancesFlow().asLiveData()

    private val _goodsEvents = MutableLiveData<Resource<Unit>>()
    public val goodsEvents: LiveData<Resource<Unit>>
        get() = _goodsEvents
    public val categories: LiveData<List<String>> = goodsRepository.categoriesFlow()
        .asLiveData()
    public val currencies: LiveData<List<Currency>> = goodsRepository.currenciesFlow()
        .asLiveData()

    private val _goods = MutableLiveData<List<StarGoodItem>>()
    val goods: LiveData<List<StarGoodItem>>
        get() = _goods
    private val _state = MutableLiveData(StarsShowcaseState())
    /**
     * Returns the same LiveData as showcaseState.
     */
    val state2: LiveData<StarsShowcaseState> get() = showcaseState
    val showcaseState: LiveData<StarsShowcaseState>
        get() = _state
    /**
     * Falls back to a fresh default state if the LiveData ever holds null, so filter code never
     * sees a null state.
     */
    private val state: StarsShowcaseState
        get() = _state.value ?: StarsShowcaseState()

    public val category: String?
        get() = state.category

    /**
     * Read once, on first use, and reused for every item mapping, so all conversions in this
     * ViewModel use the same moment.
     */
    private val currentDate by lazy { TrueTimeHelper.now() }

    init {
        loadGoods()
        // Posts the full, unfiltered list on each emission until applyFilters replaces filterJob.
        filterJob = viewModelScope.launch {
            goodsRepository.goodsFlow().collect {
                _goods.postValue(it.map { it.toStarGoodItem(currentDate) })
            }
        }
    }

    /**
     * Passes the card's phone, which is null when getCard returns null or has no phone; the
     * lambda's result is that phone, not the fetched goods.
     */
    private fun loadGoods(sort: String = "currency,DESC") {
        launchLoadableJobWithDefaults(_goodsEvents) {
            cardRepository.getCard()?.phone
                .also {
                    goodsRepository.fetchGoods(sort, it)
                }
        }
    }

    /**
     * Writes only when the copy differs, so calling a setter with the current value does not
     * notify observers again, though the setter still reruns applyFilters.
     */
    private fun updateState(change: (StarsShowcaseState) -> StarsShowcaseState) {
        val old = state
        val new = change(old)
        if (new != old) {
            _state.value = new
        }
    }

    /**
     * Each emission is mapped, then filtered by category, search text, currency, minimum and
     * maximum price, then sorted. State is read on every emission rather than captured at launch,
     * so it always reflects the latest settings. Both bounds are inclusive: with priceStart 100
     * and priceEnd 500, prices 100 and 500 are kept.
     */
    private fun applyFilters() {
        filterJob?.cancel()
        filterJob = viewModelScope.launch {
            goodsRepository.goodsFlow().collect {
                var items = it.map {
                    it.toStarGoodItem(currentDate)
                }
                state.category?.let { category ->
                    items = items.filter {
                        it.category == category
                    }
                }
                // An empty query skips the filter; otherwise a case-insensitive substring match on
                // the name is used.
                if (state.searchQuery.isNotEmpty()) {
                    items = items.filter {
                        it.name.contains(state.searchQuery, ignoreCase = true)
                    }
                }
                if (state.currency != Currency.All) {
                    items = items.filter {
                        it.currency == state.currency
                    }
                }
                if (state.priceStart != -1) {
                    items = items.filter {
                        it.price >= state.priceStart
                    }
                }
                if (state.priceEnd != -1) {
                    items = items.filter {
                        it.price <= state.priceEnd
                    }
                }
                _goods.postValue(
                    sort(
                        items = items,
                        sort = state.sort,
                    )
                )
            }
        }
    }

    /**
     * Only an exact "DESC" after the comma sorts descending; "nominal,ASC" or plain "nominal"
     * sorts by price ascending. An unknown or empty field returns the items unchanged, and
     * currency uses Currency's natural order.
     */
    private fun sort(
        items: List<StarGoodItem>,
        sort: String,
    ): List<StarGoodItem> {
        val splitted = sort.split(',')
        val by = splitted.getOrNull(0)
        return if (splitted.getOrNull(1) == "DESC") {
            when (by) {
                "currency" -> {
                    items.sortedByDescending { it.currency }
                }

                "nominal" -> {
                    items.sortedByDescending { it.price }
                }
                else -> {
                    items
                }
            }
        } else {
            when (by) {
                "currency" -> {
                    items.sortedBy { it.currency }
                }

                "nominal" -> {
                    items.sortedBy { it.price }
                }
                else -> {
                    items
                }
            }
        }
    }

    /**
     * Passing null removes the category filter.
     */
    fun setCategory(category: String?) {
        updateState { it.copy(category = category) }
        applyFilters()
    }

    fun setCurrency(currency: Currency) {
        updateState { it.copy(currency = currency) }
        applyFilters()
    }

    /**
     * Passing -1 removes the upper price bound.
     */
    fun setPriceEnd(priceEnd: Int) {
        updateState { it.copy(priceEnd = priceEnd) }
        applyFilters()
    }

    /**
     * Passing -1 removes the lower price bound.
     */
    fun setPriceStart(priceStart: Int) {
        updateState { it.copy(priceStart = priceStart) }
        applyFilters()
    }

    fun setSearchQuery(searchQuery: String) {
        updateState { it.copy(searchQuery = searchQuery) }
        applyFilters()
    }

    /**
     * Expects the same "field,DIRECTION" format that sort() parses.
     */
    fun setSort(sort: String) {
        updateState { it.copy(sort = sort) }
        applyFilters()
    }

    /**
     * Calls resetPayments, and the job's loading and result states are posted to _balanceEvents.
     */
    fun updateBalance() {
        launchLoadableJobWithDefaults(_balanceEvents) {
            balanceRepository.resetPayments()
        }
    }

    companion object
}
