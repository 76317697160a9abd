package com.zalderia.ui.mainscreen

import androidx.lifecycle.LiveData
import app.viewmodel.Event
import com.zalderia.staff.domain.models.giftcard.GiftCard
import com.zalderia.staff.domain.models.news.NewsItem
import com.zalderia.staff.domain.models.payment.StoreBalance
import com.zalderia.staff.domain.models.specialoffers.SpecialOffersItem
import com.zalderia.ui.widgets.mainscreen_cardwidget.MainBonusCardWidget
import com.zalderia.ui.widgets.mainscreen_cardwidget.MainGiftCardWidget
import resource.Resource
import androidx.lifecycle.asFlow
import com.zalderia.staff.domain.exception.CustomException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import androidx.viewpager2.widget.ViewPager2
import app.analytics.events.AnalyticsTracker
import app.analytics.events.BannerEvent
import app.analytics.events.NewsEvent
import app.ui.binding.ProgressImageBinding
import com.zalderia.analytics.model.BannerParams
import com.zalderia.analytics.model.NewsItemParams
import com.zalderia.common.assets.widgets.PagerTimerView
import com.zalderia.ui.widgets.infiniteviewpager.InfiniteScrollViewPager
import com.zalderia.ui.widgets.motion_layout.MainScreenMotionLayout

/**
 * The names MainScreenFragment uses for the members of [MainScreenViewModel], its state and its
 * widgets, handed on to the members that hold them.
 */

/** The MotionLayout scene of the cards, recorded by the view model. */
var MainScreenViewModel.sceneState: MainScreenViewModel.OffersVisibility
    get() = getOffersVisibility()
    set(value) = setOffersVisibility(value)

fun MainScreenViewModel.onSceneStateChanged(state: MainScreenViewModel.OffersVisibility) = setOffersVisibility(state)

val MainScreenViewModel.starsHintState: MainScreenViewModel.StarsVisibility get() = getStarsVisibility()

/** The tooltip over the stars card is due while the stars hint is still to be shown. */
val MainScreenViewModel.isTooltipNeeded: Boolean
    get() = getStarsVisibility() == MainScreenViewModel.StarsVisibility.SHOW_STARS

/** Dismissing the tooltip records the stars hint as shown. */
fun MainScreenViewModel.onTooltipDismissed() = hideStars()

/** Whether the stars hint has been shown, kept by the star bonus policy. */
val MainScreenViewModel.starsHintShown: LiveData<Boolean> get() = getStarBonusState()

fun MainScreenViewModel.refreshStars() = loadStarsCard()

fun MainScreenViewModel.refreshBalances() = loadBonusCard()

fun MainScreenViewModel.refreshGiftCards() = loadGiftCard()

/** Set to true by [MainScreenViewModel.hideStars]: the balances shown may then be out of date. */
val MainScreenViewModel.starsUpdates: LiveData<Boolean> get() = balanceUpdatedState

fun MainScreenViewModel.onStarsUpdated(updated: Boolean) {
    if (updated) loadBonusCard()
}

fun MainScreenViewModel.loadNews(newsTitle: String, karoTitle: String) = getMainScreenContent(newsTitle, karoTitle)

val MainScreenViewModel.newsModels get() = mainScreenItems

/** The failures of the special offers load, which [events] carries. */
val MainScreenViewModel.errors: Flow<CustomException> get() = resultState.asFlow().mapNotNull { it.peek().error }

val MainScreenViewModel.events: LiveData<Event<Resource<Unit>>> get() = resultState

val MainScreenViewModel.specialOffer: LiveData<SpecialOffersItem?> get() = specialOfferState

val MainScreenViewModel.currentSpecialOffer: SpecialOffersItem? get() = getSpecialOffer()

val MainScreenViewModel.mainScreenData: LiveData<Resource<BonusCardState>> get() = bonusCardState

val MainScreenViewModel.giftCards: LiveData<Resource<List<GiftCard>>> get() = giftCardsState

val MainScreenViewModel.selectedGiftCard: GiftCard? get() = getSelectedGiftCard()

fun <T> Resource<T>.data(): T? = data

val BonusCardState.cardNumber: String get() = lastCardNumber

val BonusCardState.balances: BonusCardState.GiftBonusSummary get() = giftBonuses

/** The view model builds the summary from the birthday balance and the complimentary (welcome) one. */
val BonusCardState.GiftBonusSummary.birthday: StoreBalance? get() = giftBalance

val BonusCardState.GiftBonusSummary.welcome: StoreBalance? get() = bonusBalance

fun MainBonusCardWidget.setData(state: BonusCardState) = setBonusCardState(state)

fun MainBonusCardWidget.bindBonusCard(state: BonusCardState) = setBonusCardState(state)

fun MainGiftCardWidget.showLoading(loading: Boolean) = enableShimmer(loading)

fun AnalyticsTracker.logEvent(event: NewsEvent, params: NewsItemParams) = trackNewsItem(event, params)

fun AnalyticsTracker.logBannerEvent(event: BannerEvent, params: BannerParams) = trackBanner(event, params)

fun MainScreenMotionLayout.setOnTouchCallback(callback: (Boolean) -> Unit) {
    onTouchCallback = callback
}

fun MainScreenMotionLayout.addTransitionListener(key: String, action: () -> Unit) = addTransitionAction(key, action)

fun MainScreenMotionLayout.removeTransitionListener(key: String) = removeTransitionAction(key)

fun PagerTimerView.setTimerIsPaused(paused: Boolean) {
    timerIsPaused = paused
}

fun PagerTimerView.start() = startTimer()

val ProgressImageBinding.prevButton get() = imageLeft

val ProgressImageBinding.nextButton get() = imageRight

fun InfiniteScrollViewPager.registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) =
    addPageChangeCallback(callback)

fun InfiniteScrollViewPager.unregisterOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) =
    removePageChangeCallback(callback)
