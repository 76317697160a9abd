/*
 * Builds the main screen around a motion layout holding a banner pager with a slide timer, a bonus
 * card and an optional second card (gift cards or stars), plus a news carousel and news tabs.
 * initViews takes these widgets from the motion layout and sets their callbacks from the remote
 * config target screens. It must run before anything touches the lateinit widget fields, including
 * the page callback, the observers and onDestroyView. observeViewModel then feeds the view model's
 * loadables into the widgets, switching a shimmer on while content loads. The view model is scoped
 * to the main_graph navigation graph, so its scene and hint state survive a recreated view.
 */
package com.zalderia.ui.mainscreen

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.webkit.URLUtil
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.navigation.navGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2

import app.feedback2.AccountManager as AuthManager
import app.banner.BannerAdapter as BannerPagerAdapter
import app.payments2.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.news.NewsAdapter as NewsCarouselAdapter

import com.zalderia.analytics.model.BannerParams
import com.zalderia.common.assets.widgets.PagerTimerView
import com.zalderia.config.domain.models.TargetScreens
import com.zalderia.models.mainscreen.MainScreenItemModel
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.news.NewsItem
import com.zalderia.staff.domain.models.specialoffers.SpecialOffersItem
import com.zalderia.ui.widgets.infiniteviewpager.InfiniteScrollViewPager
import com.zalderia.ui.widgets.mainscreen_cardwidget.BaseCardWidget
import com.zalderia.ui.widgets.mainscreen_cardwidget.MainBonusCardWidget
import com.zalderia.ui.widgets.mainscreen_cardwidget.MainGiftCardWidget
import com.zalderia.ui.widgets.mainscreen_cardwidget.MainStarsCardWidget
import com.google.android.material.appbar.AppBarLayout
import com.takusemba.spotlight.Spotlight

import app.lifecycle.launchOnStarted as launchOnLifecycle
import common.register
import common.unregister
import app.ui.binding2.GiftBonusesSheetBinding as BottomSheetGiftBonusesBinding
import app.ui.binding2.MainScreenBinding as FragmentMainBinding
import app.mapper.DateUtils.formatDate
import ui.recycler.decoration.AdapterSpacingDecoration as SpaceItemDecoration
import app.popup.showFragmentBottomSheet as createBottomSheetDialog
import app.ui3.showFragmentSingleButtonDialog as showAlertDialog
import event.EventObserver
import app.ui.utils.getPluralOrDefault as plurals
import app.features.ModuleMenuHelper as FeatureToggles
import app.di3.AppModules
import app.text.formatWithThousands
import geometry.ViewArea
import web.WebNavigator as LinkOpener
import loadable.handle
import app.mapper2.ParamsMapper as NewsParamsMapper
import onboarding.TargetFactory
import org.koin.android.ext.android.inject
import app.mainscreen.MainScreenPagerAdapter as NewsPagerAdapter
import app.analytics.events.BannerEvent
import app.analytics.events.NewsEvent as ClickEvent
import view.setTopMargin
import androidx.core.view.updatePadding
import app.ui.AppBarStateListener as AppBarStateChangeListener
import app.ui.systemBarsTop

/**
 * Main screen fragment: bonus and second cards, banner carousel, special offers and news.
 */
class MainScreenFragment : BaseFragment(R.layout.fragment_main) {

    /**
     * Scoped to the main_graph back stack entry, so the same instance and its sceneState are
     * shared across view recreation and with other destinations in that graph.
     */
    override val viewModel: MainScreenViewModel by navGraphViewModels(R.id.main_graph)
    internal val binding by viewBinding(FragmentMainBinding::bind)
    /**
     * These four widget fields are assigned only in initViews from the motion layout.
     * secondCardWidget may be a gift card widget or a stars widget, and the code picks behaviour
     * with as? casts.
     */
    private lateinit var viewPager: InfiniteScrollViewPager
    private lateinit var timerView: PagerTimerView
    internal lateinit var bonusCardWidget: MainBonusCardWidget
    internal var secondCardWidget: BaseCardWidget? = null
    /**
     * The Spotlight overlay currently shown, if any. It is finished on stop and before a new one
     * replaces it.
     */
    private var tooltip: Spotlight? = null
    /**
     * The sheet is inflated once, with no parent, and the dialog wraps it. Each showBalanceDialog
     * call only rewrites its texts and visibility before showing it again.
     */
    private val bottomSheetBinding by lazy { BottomSheetGiftBonusesBinding.inflate(layoutInflater, null, false) }
    private val bottomSheetDialog by lazy { createBottomSheetDialog(bottomSheetBinding) }

    private val urlOpener by inject<LinkOpener>()
    private val featureToggles by inject<FeatureToggles>()
    /**
     * Only its isSignedIn result is read, through viewModelAuthorized.
     */
    private val cardFeatureFlag by inject<AuthManager>()

    /**
     * Banner image ids from the motion layout. They stay empty until initViews, and their count
     * becomes the timer's slide count.
     */
    private var imageIds = emptyList<Int>()

    /**
     * Keeps the timer on the slide the pager settles on, whether the user swiped or the timer
     * moved it. The timer drives the pager back through currentSlideLiveData in setupTimer.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            timerView.setOpenSlide(position)
        }
    }

    /**
     * Created with the fragment rather than the view, so one adapter instance is reused when the
     * view is rebuilt. Taps log an analytics event and open the news item.
     */
    internal val carouselAdapter = NewsCarouselAdapter(
        onNewsTaped = { newsItem ->
            onPromotionClick(newsItem)
        }
    )

    // The pager is the view's, its callback registered as the view is set up: a fragment whose view was never made (a
    // push's screen opened over it) has none to unregister.
    override fun onDestroyView() {
        viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        // Detaches the fragment-owned adapter from the dying RecyclerView so the old view is not
        // kept reachable through it.
        binding.carousel.adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Pairs with register(this) in onResume, so the fragment stays registered only while it is
        // resumed.
        unregister(this)
        // Closes the gift bonuses sheet when leaving the screen. Touching the lazy property here
        // builds the dialog if it was never shown.
        bottomSheetDialog.dismiss()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        register(this)
        val vm = viewModel
        // Only a signed-in user triggers the stars, balances and gift card refreshes and listens
        // for star updates.
        if (viewModelAuthorized) {
            vm.refreshStars()
            vm.refreshBalances()
            vm.refreshGiftCards()
            // Clearing first means repeated resumes leave a single observer instead of adding one
            // each time.
            vm.starsUpdates.removeObservers(viewLifecycleOwner)
            vm.starsUpdates.observe(viewLifecycleOwner) { vm.onStarsUpdated(it) }
        }
        binding.motionLayout.setState(viewModel.sceneState)
        // The hint state is read 300 ms after resume, on the main looper, not at resume time. The
        // scene state set just above has that long to apply before the stars card may be expanded;
        // a view that is gone by then (a push's screen opened over it) shows no hint.
        viewLifecycleOwner.lifecycleScope.launch { delay(300L); handleStarsHintState(viewModel.starsHintState) }
    }

    override fun onStop() {
        // The overlay is built on the activity, so it is ended when the fragment stops rather than
        // left over other screens.
        tooltip?.finish()
        super.onStop()
    }

    override fun initViews() {
        // The click reads viewModel.currentSpecialOffer at tap time, not the item passed to
        // showSpecialOffersData.
        binding.specialOffersBanner.setOnClickListener { onSpecialOffersClick() }

        val motionLayout = binding.motionLayout
        viewPager = motionLayout.viewPager
        timerView = motionLayout.timerView
        bonusCardWidget = motionLayout.bonusCardWidget
        secondCardWidget = motionLayout.secondCardWidget
        imageIds = motionLayout.imageModels

        // Touching the motion layout pauses the banner timer, and releasing it resumes the timer,
        // through the same method the banner adapter uses.
        motionLayout.setOnTouchCallback(::setTimerPaused)
        // After each transition the motion layout's current state goes to the view model.
        // sceneState is what onResume restores and onBannerClick checks.
        motionLayout.addTransitionListener("SCENE_TRANSITION_LISTENER") {
            viewModel.onSceneStateChanged(motionLayout.currentState)
        }

        // Tab titles come from resources, so the view model receives already localized names.
        viewModel.loadNews(getString(R.string.news), getString(R.string.cinema))

        // The shimmer stays until news models or main screen data arrive and call
        // setContentLoading(false).
        setContentLoading()
        setupAppBar()
        setupBonusCard()
        setupGiftCard()
        setupTimer()
        setupStarsCard()
        setupCarousel()
    }

    override fun observeViewModel() {
        val vm = viewModel
        // Each emission rebuilds the news pager and tabs.
        vm.newsModels.observe(viewLifecycleOwner, ::fillNewsAndKaroModelData)
        launchOnLifecycle(viewLifecycleOwner, PromotionsCollector(vm, this))

        launchOnLifecycle {
            // Only internet errors get a retry, through onUpdate. Known and other errors fall into
            // empty lambdas.
            vm.errors.collect { error -> handleError(error, ::retryLoad, {}, {}) }
        }
        vm.events.observe(viewLifecycleOwner, EventObserver { })

        vm.specialOffer.observe(viewLifecycleOwner, ::showSpecialOffersData)
        vm.mainScreenData.observe(viewLifecycleOwner) { loadable ->
            loadable.handle(
                { setContentLoading() },
                { data ->
                    bonusCardWidget.setData(data)
                    // The carousel takes whatever the news flow holds at the moment main data
                    // arrives. It is not kept in sync with later changes here.
                    carouselAdapter.submitList(viewModel.getNewsFlow().value)
                    // The load covered the news and films; they show again once it is done.
                    setContentLoading(false)
                },
                { error -> handleError(error, ::retryLoad, {}, {}) }
            )
        }
        // Every state reaches the widget only when the second card is a gift card widget. With a
        // stars widget, this observer only reacts through the tooltip and the error handling.
        vm.giftCards.observe(viewLifecycleOwner) { loadable ->
            loadable.handle(
                { (secondCardWidget as? MainGiftCardWidget)?.showLoading(true) },
                { cards ->
                    (secondCardWidget as? MainGiftCardWidget)?.showLoading(false)
                    (secondCardWidget as? MainGiftCardWidget)?.setCards(cards)
                    // The tooltip is shown only after cards load and only when the view model asks
                    // for it.
                    if (vm.isTooltipNeeded) showTooltip()
                },
                { error ->
                    (secondCardWidget as? MainGiftCardWidget)?.showLoading(false)
                    // An internet error retries only the gift card request, not the whole screen.
                    handleError(error, vm::refreshGiftCards, {}, {})
                }
            )
        }
        // Only the data is used; loading and error states leave the stars widget as it was.
        vm.starsCardState.observe(viewLifecycleOwner) { loadable ->
            loadable.data?.let { (secondCardWidget as? MainStarsCardWidget)?.setStars(it) }
        }
        // Drops the motion layout listener registered under this name once the view model reports
        // that the hint was shown.
        vm.starsHintShown.observe(viewLifecycleOwner) {
            binding.motionLayout.removeTransitionListener("STARS_HINT_TRANSITION_LISTENER")
        }
        // The gift card spend result is shared across fragments. Loading shows the shimmer,
        // success refreshes through the router, and errors are handled with no retry.
        sharedViewModel.giftCardSpendResult.observe(viewLifecycleOwner) { loadable ->
            loadable.handle(
                { setContentLoading() },
                { refreshData() },
                { error -> handleError(error, {}, {}, {}) }
            )
        }
    }

    private fun showSpecialOffersData(item: SpecialOffersItem?) {
        // A null offer hides both the banner and its title, and a non-null one shows both.
        val hasSpecialOffer = item != null
        binding.specialOffersBanner.isVisible = hasSpecialOffer
        binding.specialOffersTitle.isVisible = hasSpecialOffer
    }

    private fun fillNewsAndKaroModelData(newsModels: List<MainScreenItemModel>) {
        // The shimmer is hidden before the pager is rebuilt, even when the list is empty and
        // placeholder tabs are used.
        setContentLoading(false)
        setupPager(newsModels)
    }

    private fun setTimerPaused(paused: Boolean) {
        timerView.setTimerIsPaused(paused)
    }

    private fun refreshData() {
        router.refresh()
    }

    private fun retryLoad() {
        viewModel.onUpdate()
    }

    private fun onCardScan() {
        router.openScanner()
    }

    private fun requestReload() {
        router.reload()
    }

    private fun onGiftCardClick() {
        // Does nothing while no gift card is selected.
        val giftCard = viewModel.selectedGiftCard ?: return
        router.openGiftCard(giftCard)
    }

    private fun onCardNumberClick() {
        // Opens the QR code only once main data has loaded and carries a card number. Otherwise
        // the tap is ignored.
        viewModel.mainScreenData.value?.data()?.cardNumber?.let { router.openCardQr(it) }
    }

    private fun onStarsClick() {
        router.openStars()
    }

    private fun onSpecialOffersClick() {
        // No current offer, or an offer without an id, makes the tap a no-op.
        viewModel.currentSpecialOffer?.id?.let { router.openSpecialOffer(it) }
    }

    private fun onCardsExpired() {
        router.openExpiredCards()
    }

    private fun onCardsChanged() {
        router.openCards()
    }

    /**
     * The content pager and the shimmer always have opposite visibility. Calling with no argument
     * means loading.
     */
    private fun setContentLoading(isLoading: Boolean = true) {
        binding.mainContentViewPager.isVisible = !isLoading
        binding.screenContentShimmer.root.isVisible = isLoading
    }

    /* Carousel */

    internal fun onPromotionClick(promotionItem: NewsItem) {
        // The event is logged before navigating, with parameters mapped from the tapped item.
        analytics.logEvent(ClickEvent.CLICK_PROMOTION_ITEM_ON_MAIN_SCREEN, NewsParamsMapper.toParams(promotionItem))
        router.openNewsItem(promotionItem)
    }

    // The banner link only works while every card is collapsed.
    private fun onBannerClick(position: Int) {
        val url = AppModules.config.params.homeTopBannerUrl
        // Both checks must pass. A valid URL while any card is expanded does nothing, and nothing
        // is logged either.
        if (URLUtil.isValidUrl(url) && viewModel.sceneState == MainScreenViewModel.OffersVisibility.HIDE_ALL) {
            analytics.logBannerEvent(BannerEvent.CLICK_BANNER_ON_MAIN_SCREEN, BannerParams(position))
            urlOpener.open(url)
        }
    }

    /* Stars */

    private fun handleStarsHintState(state: MainScreenViewModel.StarsVisibility) {
        // Only SHOW_STARS acts. Every other state leaves the screen unchanged.
        when (state) {
            MainScreenViewModel.StarsVisibility.SHOW_STARS -> showStarsCard()
            MainScreenViewModel.StarsVisibility.HIDE -> Unit
            else -> Unit
        }
    }

    private fun showStarsDialog() {
        // The configured brand name fills the dialog message, and the app name is used when that
        // config value is empty.
        val h = AppModules.config.params.brandName.ifEmpty { getString(R.string.app_name) }
        showAlertDialog(
            titleRes = R.string.stars,
            messageRes = R.string.message_stars_widget_dialog,
            messageArgs = arrayOf(h))
    }

    private fun showStarsCard() {
        // The app bar is expanded first so the second card is on screen before the tooltip
        // measures it.
        binding.appBarLayout.setExpanded(true)
        secondCardWidget?.let { secondCardWidget ->
            // Wait for the expanded layout so the tooltip gets the card's final position.
            secondCardWidget.doOnPreDraw { showTooltip() }
        }
    }

    private fun showBalanceDialog() {
        // Does nothing until main data has loaded.
        viewModel.mainScreenData.value?.data()?.let { data ->
            val birthdayBalance = data.balances.birthday
            val welcomeBalance = data.balances.welcome
            // A missing balance counts as 0.0. A section shows only for an existing balance above
            // zero. Example: welcome 150.0 and birthday null show only the welcome block.
            val bonus = welcomeBalance?.availableAmount ?: 0.0
            val autoBonus = birthdayBalance?.availableAmount ?: 0.0

            val hasBonuses = welcomeBalance != null && bonus > 0.0
            val hasAutoBonuses = birthdayBalance != null && autoBonus > 0.0

            with(bottomSheetBinding) {
                welcomeContainer.isVisible = hasBonuses
                birthdayContainer.isVisible = hasAutoBonuses

                if (hasBonuses) {
                    welcomeBonuses.text = getString(
                        R.string.bonus_card_banner_gift_bonuses_history_welcome,
                        bonus.formatWithThousands(),
                        context?.plurals(R.plurals.plurals_bonuses, R.string.default_bonuses, bonus)
                    )
                    welcomeBurn.text = getString(R.string.bonus_card_banner_gift_bonuses_burn,
                        formatDate(data.balances.welcome?.burnDate)
                    )
                    // The burn line is shown only when that balance has a burn date.
                    welcomeBurn.isVisible = data.balances.welcome?.burnDate != null
                }
                if (hasAutoBonuses) {
                    birthdayBonuses.text = getString(
                        R.string.bonus_card_banner_gift_bonuses_history_birthday,
                        autoBonus.formatWithThousands(),
                        context?.plurals(R.plurals.plurals_bonuses, R.string.default_bonuses, autoBonus)
                        )
                    birthdayBurn.text = getString(R.string.bonus_card_banner_gift_bonuses_burn,
                        formatDate(data.balances.birthday?.burnDate)
                    )
                    birthdayBurn.isVisible = data.balances.birthday?.burnDate != null
                }
            }
            // Shown only after both sections are filled, reusing the single lazily built dialog.
            bottomSheetDialog.show()
        }
    }

    private fun setupAppBar(){
        val appBar = binding.appBarLayout
        appBar.setOnApplyWindowInsetsListener { _, insets ->
            val offset = insets.systemBarsTop
            binding.specialOffersBanner.setTopMargin(-offset)
            binding.tabs.updatePadding(top = offset / 2)
            // The insets are returned as received, so views further down still get them.
            insets
        }
        appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {
                // Only COLLAPSED uses the primary status bar colour and the collapsed elevation.
                // Expanded and in-between states get a transparent status bar and the expanded
                // elevation.
                when (state) {
                    AppBarStateChangeListener.State.COLLAPSED -> {
                        binding.appBarLayout.elevation = appBar.resources.getDimension(R.dimen.main_appbar_elevation_collapsed)
                        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                    }
                    else -> {
                        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.transparent)
                        binding.appBarLayout.elevation = appBar.resources.getDimension(R.dimen.main_appbar_elevation_expanded)
                    }
                }
            }
        })
    }

    /* Cards */

    private fun setupBonusCard() {
        // Signed-in users get a card action chosen by config. Signed-out users get create-card and
        // already-have-card buttons instead.
        if (viewModelAuthorized) {
            // No target screens, or no bonus card target, removes the action text. Values other
            // than QRCODE and SCAN leave the widget as it is.
            when (AppModules.config.params.targetScreens?.bonusCard) {
                null -> bonusCardWidget.setCardWidgetActionText(null)
                TargetScreens.TargetScreen.QRCODE -> {
                    bonusCardWidget.setCardWidgetActionText(R.string.show_qr_code)
                    bonusCardWidget.setCardWidgetClicked(::onCardNumberClick)
                }
                TargetScreens.TargetScreen.SCAN -> {
                    bonusCardWidget.setCardWidgetActionText(R.string.scan_qr_code)
                    bonusCardWidget.setCardWidgetClicked(::onCardScan)
                }
                else -> { }
            }
            bonusCardWidget.setOnGiftBonusInfo(::showBalanceDialog)
        } else {
            bonusCardWidget.setCreateCardClickCallback(::requestReload)
            bonusCardWidget.setAlreadyHaveCardClickCallback(::refreshData)
        }
    }

    /**
     * A getter, so every check reads the current sign-in state rather than a value cached at
     * creation.
     */
    private val viewModelAuthorized: Boolean get() = cardFeatureFlag.isSignedIn()

    private val router get() = navigator

    /**
     * The widget is bound to the view model's selected card and the list size, not the list
     * itself. Example: three cards give bindCard(selected, 3).
     */
    private fun MainGiftCardWidget.setCards(cards: List<com.zalderia.staff.domain.models.giftcard.GiftCard>) =
        bindCard(viewModel.getSelectedGiftCard(), cards.size)

    /**
     * Reached from the send button through onCardsChanged, and opens gift card creation.
     */
    private fun app.home.navigation.NavigationRouter.openCards() =
        findNavController().navigate(home.MainScreenDirections.actionMainToGiftCardCreatingFragment())

    /**
     * Reached from the change button through onCardsExpired, and opens the gift card chooser.
     */
    private fun app.home.navigation.NavigationRouter.openExpiredCards() =
        findNavController().navigate(home.MainScreenDirections.actionToChooseGiftCard())

    /** The SCAN target of the cards is the QR payment scanner. */
    private fun app.home.navigation.NavigationRouter.openScanner() = openQrPayment()

    /**
     * The stars widget takes its info and catalog callbacks from setupStarsCard; its scanner, goods
     * and auth buttons lead to the fragment's own navigations. It has no view for the other callbacks.
     */
    private fun MainStarsCardWidget.setCallbacks(
        showInfo: () -> Unit,
        openCatalog: () -> Unit,
        @Suppress("UNUSED_PARAMETER") vararg notShown: () -> Unit
    ) = setupCallbacks(
        OpenStarsScannerFunction(this@MainScreenFragment),
        openCatalog,
        OpenStarsGoodsFunction(this@MainScreenFragment),
        OpenAuthFunction(this@MainScreenFragment),
        showInfo
    )

    private val analytics get() = screenTracker

    /**
     * Forwards to the base class handler. It is internal so other classes in the module can report
     * errors the same way.
     */
    internal fun handleError(
        error: com.zalderia.staff.domain.exception.CustomException?,
        onInternetError: () -> Unit,
        onKnownError: (Int?) -> Unit,
        onAnyError: () -> Unit
    ) = handleCustomException(error, onInternetError, onKnownError, onAnyError)

    private fun setupGiftCard() {
        // Does nothing when the second card is missing or is the stars widget.
        val giftCardWidget = secondCardWidget as? MainGiftCardWidget ?: return

        // QRCODE opens the selected gift card and SCAN opens the QR payment scanner. With no
        // target, the spend controls are hidden.
        when (AppModules.config.params.targetScreens?.giftCard) {
            null -> giftCardWidget.setupSpendVisibility(false)
            TargetScreens.TargetScreen.QRCODE -> {
                giftCardWidget.setupSpendVisibility(true)
                giftCardWidget.setOpenCardClickCallback(::onGiftCardClick)
            }
            TargetScreens.TargetScreen.SCAN -> {
                giftCardWidget.setupSpendVisibility(true)
                giftCardWidget.setOpenCardClickCallback(::onCardScan)
            }
            else -> {}
        }

        giftCardWidget.setSendCardClickCallback(::onCardsChanged)
        giftCardWidget.setChangeCardClickCallback(::onCardsExpired)
        // The widget starts out of loading state until the gift card loadable reports progress.
        giftCardWidget.showLoading(false)
    }

    private fun setupPager(newsModels: List<MainScreenItemModel>?) {
        binding.mainContentViewPager.apply {
            // A new adapter is built on every call. A null or empty list falls back to placeholder
            // tabs: news alone, or news and cinema when the cinema module is present.
            adapter = NewsPagerAdapter(
                childFragmentManager,
                newsModels?.ifEmpty { null }
                    ?: buildNewsItems(featureToggles.hasModule("cinema"))
            )
        }
        // Tabs are rebuilt from the new adapter so their titles match its pages.
        binding.tabs.setupWithViewPager(binding.mainContentViewPager)
    }

    private fun buildNewsItems(isCinemaAvailable: Boolean): List<MainScreenItemModel> {
        val news = MainScreenItemModel(getString(R.string.news), emptyList())
        return if (isCinemaAvailable.not()) listOf(news) else listOf(
            news,
            MainScreenItemModel(getString(R.string.cinema), emptyList())
        )
    }

    private fun setupTimer() {

        // The slide count comes from the same images given to the banner adapter and must be set
        // before start.
        timerView.setMaxSlideCount(imageIds.size)

        viewPager.apply {
            setAdapter(BannerPagerAdapter(
                imageIds,
                ::onBannerClick,
                ::setTimerPaused
            ))

            registerOnPageChangeCallback(pageChangeListener)
        }

        with(timerView) {
            // Each timer tick scrolls the pager smoothly. The pager's page callback then reports
            // the same index back to the timer.
            currentSlideLiveData.observe(viewLifecycleOwner) { currentIndex ->
                viewPager.setCurrentItem(currentIndex, true)
            }
            timerView.binding.prevButton.setOnClickListener { previousSlide() }
            timerView.binding.nextButton.setOnClickListener { nextSlide() }

            // Started last, after the slide count, the pager link and the buttons are in place.
            start()
        }
    }

    private fun setupStarsCard(){
        (secondCardWidget as? MainStarsCardWidget)?.setCallbacks(
            ::showStarsDialog,
            ::onStarsClick,
            ::showTooltip,
            ::retryLoad,
            ::refreshData
        )
    }

    private fun setupCarousel(){
        binding.carousel.adapter = carouselAdapter
        binding.carousel.addItemDecoration(SpaceItemDecoration(SpaceItemDecoration.Axis.HORIZONTAL, 16, 6))
    }

    // Highlights the frame holding the second card widget.
    private fun showTooltip() {
        // The highlight covers the card's parent frame. If there is no FrameLayout parent, the
        // area is a zero-size rectangle at 0,0.
        val location = secondCardWidget?.parent as? FrameLayout

        val target = TargetFactory.createCardTarget(
            requireContext(),
            ViewArea(
                location?.x?.toInt() ?: 0,
                location?.y?.toInt() ?: 0,
                location?.width ?: 0,
                location?.height ?: 0
            )
        ) {
            // Dismissing the target ends the overlay and tells the view model, which decides
            // whether the tooltip is still needed.
            tooltip?.finish()
            viewModel.onTooltipDismissed()
        }

        // Both the gift cards' load and the stars hint ask for it: an overlay shown before is
        // replaced rather than left over the activity for good.
        tooltip?.finish()
        // Zero duration shows the overlay with no fade.
        tooltip = Spotlight.Builder(requireActivity())
            .setTargets(target)
            .setBackgroundColorRes(R.color.black85alpha)
            .setDuration(0L)
            .build()

        tooltip?.start()
    }

    /**
     * These internal wrappers expose private actions to other classes in the module that receive
     * this fragment. Each one only delegates.
     */
    internal fun getViewModel() = viewModel
    internal fun secondCardWidget() = secondCardWidget
    internal fun openStarsScannerFragment() = router.openStarsScanner()
    /**
     * The goods screen gets the bonus card title, or an empty string before that state has data.
     */
    internal fun openStarsGoodsFragment() = router.openStarGoodsForPhone(viewModel.bonusCardState.value?.data?.title.orEmpty())
    internal fun openAuth() = router.openAuth()
    internal fun openBannerLink(position: Int) = onBannerClick(position)
    internal fun openTooltip() = showTooltip()
    internal fun onTouch(paused: Boolean) = setTimerPaused(paused)
    internal fun showStarsBottomSheet() = showStarsDialog()
    internal fun openGiftBonusesBottomSheet() = showBalanceDialog()
    internal fun openGiftCardChangeFragment() = onCardsExpired()
    internal fun openGiftCardCreatingFragment() = onCardsChanged()
    internal fun openGiftCardSpendBarcode() = onGiftCardClick()
    internal fun openBonusCardSpendBarcode() = onCardNumberClick()
    internal fun openStarsShowcaseFragment() = onStarsClick()

    companion object
}
