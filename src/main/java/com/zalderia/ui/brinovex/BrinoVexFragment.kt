/*
 * Shows hot offers in a ViewPager2 with a tab bar, a list/map toggle, a category bottom sheet and
 * pull-to-refresh, all driven by a nav-graph-scoped BrinoVexViewModel. User actions go into the
 * ViewModel through setTabState, setViewState, selectCategory and loadData. Results come back
 * through LiveData and flows observed in initObservers, which sync the pager page, map mode,
 * category title, tab counter and login label. Three fields are shared between callbacks:
 * isMapMode, appBarExpanded and bottomInset. The app bar offset listener and the uiState collector
 * update them, and from them the fragment decides whether refresh is enabled and how much bottom
 * padding the pager gets.
 */
package com.zalderia.ui.brinovex

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.brinovex.BrinoVexCategoryAdapter
import app.analytics.events.MainScreenEvent
import app.payments2.SwipeRefreshFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import bindingutils.emptyVbCallback
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.brinovex.RalneLorCategory
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import app.ui.binding2.BrinoVexBinding2 as FragmentHotOffersBinding
import app.ui.binding2.BrinoVexCategoriesSheetBinding
import event.EventObserver
import app.lifecycle.clearTransitions as disableSharedElementTransitions
import app.lifecycle.launchOnStarted
import app.ui.applyToolbarInsets
import kotlinx.coroutines.launch
import loadable.handle
import loadable.handle as handleResult
import app.text.formatPhoneMask
import app.text.isCompletePhone
import app.popup.showFragmentBottomSheet
import view.withColorSpan

class BrinoVexFragment() : SwipeRefreshFragment(R.layout.fragment_hot_offers) {

    /**
     * Binds lazily to requireView(), so the binding can only be read while the fragment has a
     * view.
     */
    private val binding: FragmentHotOffersBinding by viewBinding(
        { fragment: Fragment -> FragmentHotOffersBinding.bind(fragment.requireView()) },
        emptyVbCallback()
    )

    /**
     * Scoped to hot_offers_graph, so every destination in that graph shares this instance and it
     * lives as long as the graph is on the back stack.
     */
    override val viewModel: BrinoVexViewModel by navGraphViewModels(R.id.hot_offers_graph)

    // свайпрефреш
    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.refreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disableSharedElementTransitions()
    }

    override fun onDestroyView() {
        // Dismissed before super so the dialog, whose content was inflated from this fragment's
        // inflater, does not stay on screen after the view is gone.
        dismissCategoriesSheet()
        super.onDestroyView()
    }

    override fun onRefresh() {
        viewModel.loadData()
    }

    /**
     * Refresh is allowed only when both hold: the bar is fully expanded and the list is shown. For
     * example, an expanded bar in map mode gives false.
     */
    private fun updateRefresherEnabled() {
        binding.refreshLayout.isEnabled = appBarExpanded && !isMapMode
    }


    /**
     * Stays null until setupCategoriesSheet runs, so dismiss and show calls made before that do
     * nothing.
     */
    private var categoriesSheet: BottomSheetDialog? = null
    private lateinit var bottomSheetBinding: BrinoVexCategoriesSheetBinding
    private fun dismissCategoriesSheet() {
        categoriesSheet?.dismiss()
    }

    private fun setupCategoriesSheet() {
        // Inflated without a parent because the content belongs to the dialog, not to the fragment
        // layout.
        bottomSheetBinding = BrinoVexCategoriesSheetBinding.inflate(layoutInflater, null, false)
        categoryAdapter.attachTo(bottomSheetBinding.categoriesList)
        categoriesSheet = showFragmentBottomSheet(bottomSheetBinding)

        binding.selectedCategoryTitle.setOnClickListener {
            onCategoryTitleClick()
        }
    }

    private fun onCategoryTitleClick() {
        screenTracker.trackMainScreen(MainScreenEvent.CLICK_HOT_OFFERS_SHOW_CATEGORY_ON_LIST_SCREEN)
        showCategoriesSheet()
    }

    private fun showCategoriesSheet() {
        debounceClick {
            categoriesSheet?.show()
        }
    }


    /**
     * Created on first use and kept for the fragment instance, so every new view re-attaches the
     * same adapter to its sheet list.
     */
    private val categoryAdapter by lazy {
        BrinoVexCategoryAdapter(::onClickCategoryBottomSheet)
    }

    /**
     * Only the ViewModel is told; the title text changes later, when selectedCategory emits into
     * refreshSelectedCategory.
     */
    private fun onClickCategoryBottomSheet(category: RalneLorItemCategory) {
        viewModel.selectCategory(category)
        dismissCategoriesSheet()
    }

    private fun refreshSelectedCategory(category: RalneLorItemCategory) {
        binding.selectedCategoryTitle.text = getString(category.titleRes)
    }


    /**
     * A non-null, complete number is shown with the phone mask; null or a partial number shows the
     * auth action text. Either way a click opens the profile.
     */
    private fun renderUser(number: String?) {
        val loginText = binding.loginText
        loginText.text = when {
            number != null && number.isCompletePhone() -> number.formatPhoneMask()
            else -> getString(R.string.action_auth)
        }
        // The auth text is assigned as a fallback, and the view is shown in both cases.
        loginText.isVisible = true
        loginText.setOnClickListener {
            debounceClick {
                screenTracker.trackMainScreen(MainScreenEvent.CLICK_HOT_OFFERS_PROFILE_ON_LIST_SCREEN)
                navigator.openProfile()
            }
        }
    }

    private var bottomInset: Int = 0

    /**
     * The inset is the app bar height still visible, as computed in the offset listener.
     */
    private fun setBottomInset(inset: Int) {
        bottomInset = inset
        updatePagerPadding()
    }

    private var isMapMode = false

    private fun setMapMode(isMap: Boolean) {
        isMapMode = isMap
        updateRefresherEnabled()
        updatePagerPadding()
    }

    private var appBarExpanded = true
    private fun setAppBarExpanded(isExpanded: Boolean) {
        appBarExpanded = isExpanded
        updateRefresherEnabled()
    }

    // * категории
    private fun updateAvailableCategory(availableCategories: List<RalneLorCategory>) {
        categoryAdapter.submitFiltered(availableCategories)
    }

    private fun updatePagerPadding() {
        // Map mode pads the pager by the visible app bar height; list mode uses no padding.
        val itemPadding = if (isMapMode) bottomInset else 0
        with(binding.viewPager) {
            // Padding is skipped when it is unchanged. It is posted so it applies on a later
            // message-loop pass rather than inside the offset callback that triggered it.
            if (paddingBottom != itemPadding) {
                post { setPadding(0, 0, 0, itemPadding) }
            }
        }
    }

    override fun initObservers() {
        mainActivity.subscriptionState.observe(viewLifecycleOwner) {
            // Only a successful subscription result triggers a ViewModel update; errors are
            // ignored.
            it.handleResult(
                onSuccess = { viewModel.updateSubscription() },
                onError = {}
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect {
                        // Each emission moves the pager to selectedTabIndex without animation,
                        // then derives map mode from the view state.
                        binding.viewPager.setCurrentItem(viewModel.selectedTabIndex, false)
                        setMapMode(it.viewState == BrinoVexPagerAdapter.BrinoVexViewMode.MAP)
                    }
                }
            }
        }

        with(viewModel) {
            categories.observe(viewLifecycleOwner, ::updateAvailableCategory)
            selectedCategory.observe(viewLifecycleOwner, ::refreshSelectedCategory)
            subscriptionState.observe(
                viewLifecycleOwner,
                EventObserver { loadable ->
                    loadable.handle({}, {}, {})
                }
            )

            // The three callbacks are passed in the order enableLoader, disableLoader,
            // handleCustomException, which is the order handle expects its loading, success and
            // error cases.
            brinoVexState.observe(viewLifecycleOwner, EventObserver { loadable ->
                loadable.handle(
                    ::enableLoader,
                    { disableLoader() },
                    ::handleCustomException
                )
            })
        }

        launchOnStarted {
            viewModel.phoneNumber.collect {
                renderUser(it)
            }
        }
    }

    override fun initViews() {

        // Posted so the category row has been measured. The toolbar then keeps at least that
        // height when the bar collapses.
        binding.brinoVexCategory.post {
            binding.toolbar.minimumHeight = binding.brinoVexCategory.height
        }

        binding.root.applyToolbarInsets()
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)

        binding.viewPager.adapter = BrinoVexPagerAdapter(this)

        (binding.viewPager.getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER

        // Swiping is off, so pages change only through setCurrentItem in the uiState collector.
        binding.viewPager.isUserInputEnabled = false

        with(binding.tabs) {

            val promotionsTab = newTab().apply {
                setText(R.string.hot_offers)
            }


            // The tab label is rebuilt with the current offer count each time offers emits.
            viewModel.offers.observe(viewLifecycleOwner) {
                val text = getString(R.string.hot_offers_with_count, it.size)
                promotionsTab.text = text.withColorSpan("(", Color.GRAY)
            }


            addTab(promotionsTab)

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    Log.d("BrinoVexFragment", "onTabSelected")
                    tab?.let {
                        val clickedTabIndex = it.position
                        Log.d(
                            "BrinoVexFragment",
                            "initViews, click on tab: $clickedTabIndex"
                        )
                        // Position 0 maps to PROMOTION and any other position maps to PARTNERS.
                        // Only one tab is added here.
                        viewModel.setTabState(
                            if (clickedTabIndex == 0) BrinoVexPagerAdapter.BrinoVexTab.PROMOTION else
                                BrinoVexPagerAdapter.BrinoVexTab.PARTNERS
                        )
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    Log.d("BrinoVexFragment", "onTabReselected")
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    Log.d("BrinoVexFragment", "onTabUnselected")
                }

            })
        }

        with(binding.menuList) {

            // The list icon switches the ViewModel to LIST mode; the uiState collector then turns
            // map mode off.
            addItem(
                iconRes = R.drawable.ic_menu_list,
                isSelected = false
            ) {
                screenTracker.trackMainScreen(MainScreenEvent.CLICK_HOT_OFFERS_SHOW_LIST_ON_LIST_SCREEN)
                Log.d(
                    "BrinoVexFragment",
                    "initViews, click ic_menu_list"
                )
                viewModel.setViewState(BrinoVexPagerAdapter.BrinoVexViewMode.LIST)
            }

            // The map icon requests MAP mode, which enables pager padding and disables refresh
            // through setMapMode.
            addItem(
                iconRes = R.drawable.ic_menu_paper_map,
                isSelected = false
            ) {
                screenTracker.trackMainScreen(MainScreenEvent.CLICK_HOT_OFFERS_SHOW_MAP_ON_LIST_SCREEN)
                Log.d(
                    "BrinoVexFragment",
                    "initViews, click ic_menu_paper_map"
                )
                viewModel.setViewState(BrinoVexPagerAdapter.BrinoVexViewMode.MAP)
            }

            select(viewModel.selectedTabIndex)
        }

        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            setAppBarExpanded(verticalOffset == 0)
            appBarLayout?.let {
                val totalScrollRange = it.totalScrollRange
                // Visible bar height: with totalScrollRange 300 and offset -120, the inset becomes
                // 180.
                val appBarSize = totalScrollRange + verticalOffset
                setBottomInset(appBarSize)
            }
        })

        // Done last so the category title view and the adapter exist before the sheet and its
        // click listener are wired.
        setupCategoriesSheet()
    }

    companion object
}
