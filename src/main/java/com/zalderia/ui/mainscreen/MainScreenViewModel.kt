/*
 * Gathers the main screen's data (bonus card balances, the stars card, gift cards, news and cinema
 * lists, and a birthday special offer) and exposes each result as LiveData, plus a StateFlow of
 * promotions. The offers, bonus card and gift card loads each keep their Job in a field, and a new
 * load of that kind starts only once isJobDone reports the previous one finished. onUpdate starts
 * those three loads, but only while sessionManager reports notifications enabled.
 * getMainScreenContent must be called to start collecting news, cinema films and special offers.
 * Gift card selection reads whatever giftCardsState currently holds.
 */
package com.zalderia.ui.mainscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import starbonus.RedirectPolicy
import app.viewmodel.BaseViewModel
import app.viewmodel.Event
import com.zalderia.models.mainscreen.MainScreenItemModel
import com.zalderia.staff.domain.models.card.Card
import com.zalderia.staff.domain.models.giftcard.GiftCard
import com.zalderia.staff.domain.models.news.KaroFilm
import com.zalderia.staff.domain.models.news.NewsItem
import com.zalderia.staff.domain.models.payment.AccountType
import com.zalderia.staff.domain.models.specialoffers.SpecialOffersItem
import com.zalderia.staff.domain.models.specialoffers.SpecialOffersTypes
import app.usecases.card.CardUc
import app.features.ModuleMenuHelper
import giftcard.GiftCardInteractor
import app.news.NewsRepository
import observable.ObservableValue
import resource.Resource
import payment.PaymentUseCase
import specialoffers.SpecialOffersRepository
import app.feedback2.AccountManager
import org.koin.core.component.inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MainScreenViewModel : BaseViewModel() {

    /**
     * loadGiftCard and loadLocalGiftCard both store their job in giftCardJob, so while one of them
     * runs, a call to the other does nothing.
     */
    private var specialOffersJob: Job? = null
    private var bonusCardJob: Job? = null
    private var giftCardJob: Job? = null

    private val cardRepository by inject<CardUc>()
    private val storeBalanceRepository by inject<PaymentUseCase>()
    private val giftCardRepository by inject<GiftCardInteractor>()
    private val newsRepository by inject<NewsRepository>()
    private val specialOffersRepository by inject<SpecialOffersRepository>()
    private val configRepository by inject<ModuleMenuHelper>()

    /**
     * This is read once, while the view model is being built, so loadStarsCard and
     * computeStarsVisibility keep using that first answer.
     */
    private val starBonusesEnabled = configRepository.hasModule("starBonuses")

    private val sessionManager by inject<AccountManager>()
    private val starBonusRepository: RedirectPolicy by inject()

    private val _resultState = MutableLiveData<Event<Resource<Unit>>>()
    val resultState: LiveData<Event<Resource<Unit>>> get() = _resultState

    /**
     * Starts as HIDE_ALL. Only the setter and direct internal writes change it, and nothing in
     * this class reads it except the getter.
     */
    internal var offersVisibility: OffersVisibility = OffersVisibility.HIDE_ALL

    /**
     * This initializer calls computeStarsVisibility during construction, which reads
     * starBonusesEnabled, sessionManager and starBonusRepository. Those properties must stay
     * declared above this line, or they are not yet initialized when it runs.
     */
    private var starsVisibility: StarsVisibility = computeStarsVisibility()

    private val _balanceUpdatedState = MutableLiveData<Boolean>()
    val balanceUpdatedState: LiveData<Boolean> get() = _balanceUpdatedState

    private val _bonusCardState = MutableLiveData<Resource<BonusCardState>>()
    val bonusCardState: LiveData<Resource<BonusCardState>> get() = _bonusCardState

    private val _starsCardState = MutableLiveData<Resource<Card>>()
    val starsCardState: LiveData<Resource<Card>> get() = _starsCardState

    private val _giftCardsState = MutableLiveData<Resource<List<GiftCard>>>()
    val giftCardsState: LiveData<Resource<List<GiftCard>>> get() = _giftCardsState

    private val _mainScreenItems = MutableLiveData<List<MainScreenItemModel>>()
    val mainScreenItems: LiveData<List<MainScreenItemModel>> get() = _mainScreenItems
    internal val newsFlow: MutableStateFlow<List<NewsItem>> = MutableStateFlow(emptyList())
    private val _specialOffer = MutableLiveData<SpecialOffersItem?>()
    val specialOfferState: LiveData<SpecialOffersItem?> get() = _specialOffer

    fun loadSpecialOffers() {
        if (specialOffersJob.isJobDone()) {
            specialOffersJob = launchLoadableJobWithDefaults(
                liveData = _resultState,
            ) {
                // Without the specialUnits module, the job finishes without loading anything.
                if (configRepository.hasModule("specialUnits")) {
                    specialOffersRepository.loadOffers()
                }
            }
        }
    }

    fun getOffersVisibility(): OffersVisibility {
        return offersVisibility
    }

    fun setOffersVisibility(state: OffersVisibility) {
        offersVisibility = state
    }

    /**
     * Besides storing HIDE, this clears the star bonus cache and posts true so that balance
     * observers react.
     */
    fun hideStars() {
        starsVisibility = StarsVisibility.HIDE
        resetStarsCache()
        _balanceUpdatedState.value = true
    }

    override fun onUpdate() {
        super.onUpdate()
        if (sessionManager.isNotificationsEnabled()) {
            loadSpecialOffers()
            loadBonusCard()
            loadGiftCard()
        }
    }

    fun getStarsVisibility(): StarsVisibility {
        // A stored HIDE is recomputed on every call, while SHOW_STARS is returned without a
        // recheck. For example, after hideStars, if notifications are on, starBonuses is enabled
        // and isAvailable returns false, this returns SHOW_STARS even though the field stays HIDE.
        return if (starsVisibility == StarsVisibility.HIDE) {
            val state = computeStarsVisibility()
            state
        } else {
            starsVisibility
        }
    }

    /**
     * Each call launches two new collectors in viewModelScope; they run until the scope is
     * cancelled.
     */
    fun getMainScreenContent(newsTitle: String, karoTitle: String) {
        viewModelScope.launch {
            // Promotions go to the news flow, the remaining news to the main screen list
            newsRepository.observeNews().map { newsList ->
                val topNews = newsList.filter { it.type == NewsItem.Type.PROMOTION }
                val newsItems = newsList.filter { it.type != NewsItem.Type.PROMOTION }
                // As a side effect of map, the promotions, sorted by ascending priority, are
                // published to newsFlow on every emission, and only the remaining news goes on
                // downstream.
                newsFlow.value =
                    topNews.sortedBy { it.priority }
                newsItems
            }.combine(newsRepository.observeKaroFilms()) { news, karoFilms ->
                val sortedNews = if (news.isNotEmpty()) news.sortedBy {
                    it.priority
                } else listOf(NewsItem())

                // This is checked on every combined emission. With cinema on, the list has two
                // sections (news, then films); with it off, it has only the news section.
                if (configRepository.hasModule("cinema")) {
                    val sortedKaroFilms =
                        if (karoFilms.isNotEmpty()) karoFilms.sortedBy { it.ordering } else listOf(
                            KaroFilm()
                        )
                    listOf(
                        MainScreenItemModel(newsTitle, sortedNews),
                        MainScreenItemModel(karoTitle, sortedKaroFilms)
                    )
                } else {
                    listOf(MainScreenItemModel(newsTitle, sortedNews))
                }
            }.collect {
                _mainScreenItems.value = it
            }
        }
        viewModelScope.launch {
            specialOffersRepository.getSpecialOffers().collect { offers ->
                _specialOffer.value = offers.filter {
                    // Keeps birthday offers with usages left. For example, 2 of 3 is kept and 3 of
                    // 3 is dropped. maxByOrNull then picks the highest viewPriority, or null when
                    // none remain, which clears the offer.
                    it.type == SpecialOffersTypes.HAPPY_BIRTHDAY && it.countOfUsages < it.maxCountOfUsagesForPeriod
                }.maxByOrNull {
                    it.viewPriority
                }
            }
        }
    }

    fun getNewsFlow(): StateFlow<List<NewsItem>> {
        return newsFlow
    }

    fun getStarBonusState(): ObservableValue<Boolean> {
        return starBonusRepository.getState()
    }

    fun getSelectedGiftCard(): GiftCard? {
        // This is null before any load has finished, or when the resource carries no data.
        val list = _giftCardsState.value?.data
        if (list.isNullOrEmpty()) {
            return null
        }
        // If no card matches the repository's selectedId, the first card is taken, and
        // selectFirstGiftCard also writes it back to the repository as the new selection.
        val selectedGiftCard = list.find { it.id == giftCardRepository.selectedId }
        return selectedGiftCard ?: selectFirstGiftCard(list)
    }

    fun getSpecialOffer() = _specialOffer.value

    fun loadBonusCard() {
        if (bonusCardJob.isJobDone()) {
            bonusCardJob = launchLoadableJob(
                target = _bonusCardState,
                dispatcher = Dispatchers.IO
            ) {
                val bonusCard = cardRepository.loadCard()
                val storeBalances = storeBalanceRepository.getStoreBalances()

                // The GLOBAL account's available amount becomes the displayed balance. It is 0.0
                // when there is no such account.
                val globalBalance =
                    storeBalances.find { storeBalance -> storeBalance.accountType == AccountType.GLOBAL }?.availableAmount
                        ?: .0
                val cardNumber = bonusCard.lastCardNumber
                // The birthday and complimentary balances may each be null, and they are passed
                // into the summary as they are.
                val birthdayBalance =
                    storeBalances.find { it.accountType == AccountType.HAPPYBIRTHDAY }
                val complimentaryBalance =
                    storeBalances.find { it.accountType == AccountType.COMPLIMENTARY }
                val giftBonusSummary = BonusCardState.GiftBonusSummary(birthdayBalance, complimentaryBalance)
                BonusCardState(
                    amount = globalBalance,
                    lastCardNumber = cardNumber,
                    giftBonuses = giftBonusSummary,
                    title = bonusCard.phone
                )
            }
        }
    }

    /** The card's stars and bought star goods count, which the stars card shows while the starBonuses module is on. */
    fun loadStarsCard() {
        // Unlike the other loads, this keeps no Job, so each call while starBonuses is enabled
        // starts another load.
        if (starBonusesEnabled) launchLoadableJob(_starsCardState, Dispatchers.IO) { cardRepository.loadCardWithBalance(true) }
    }

    fun loadGiftCard() {
        if (giftCardJob.isJobDone()) {
            giftCardJob = launchLoadableJob(
                target = _giftCardsState,
                dispatcher = Dispatchers.IO
            ) {
                giftCardRepository.loadGiftCards()
            }
        }
    }

    /**
     * Uses the repository's local gift cards instead of a fresh load, and writes to the same
     * LiveData.
     */
    fun loadLocalGiftCard() {
        if (giftCardJob.isJobDone()) {
            giftCardJob = launchLoadableJob(
                target = _giftCardsState,
                dispatcher = Dispatchers.IO
            ) {
                giftCardRepository.loadLocalGiftCards()
            }
        }
    }

    private fun selectFirstGiftCard(list: List<GiftCard>): GiftCard {
        // Only getSelectedGiftCard calls this, after checking that the list is not empty, so index
        // 0 exists.
        val firstGiftCard = list[0]
        giftCardRepository.selectGiftCard(firstGiftCard.id)
        return firstGiftCard
    }

    private fun resetStarsCache() {
        starBonusRepository.reset()
    }

    private fun isStarBonusAvailable(): Boolean {
        return starBonusRepository.isAvailable()
    }

    private fun computeStarsVisibility(): StarsVisibility {
        // All three conditions must hold, and stars are shown when isStarBonusAvailable returns
        // false. For example, with notifications on, the module enabled and isAvailable true, the
        // result is HIDE.
        return if (sessionManager.isNotificationsEnabled() && starBonusesEnabled && !isStarBonusAvailable()) {
            StarsVisibility.SHOW_STARS
        } else StarsVisibility.HIDE
    }

    /**
     * Adapts the base class launchLoadableJob, passing the dispatcher as its coroutine context and
     * the LiveData as the target for the block's result.
     */
    private fun <T> launchLoadableJob(
        target: MutableLiveData<Resource<T>>,
        dispatcher: CoroutineDispatcher,
        block: suspend () -> T
    ): Job = launchLoadableJob(liveData = target, context = dispatcher, block = block)

    enum class OffersVisibility {
        HIDE_ALL, SHOW_ALL, SHOW_ONLY_BONUS_CARD
    }

    enum class StarsVisibility {
        HIDE, SHOW_STARS
    }
}
