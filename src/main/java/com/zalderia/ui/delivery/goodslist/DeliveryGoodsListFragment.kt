/*
 * Shows one retail point's delivery catalogue: a partner header, category chips, a goods grid, a
 * search bottom sheet and a checkout button with the basket sum. initViews wires user input
 * (scrolling, chip clicks, search text, app bar offset, menu and button clicks) into
 * DeliveryGoodsListViewModel, and initObservers collects the view model's flows and LiveData
 * events back into the views. Category selection runs in a loop: a chip click or a user scroll
 * calls selectCategory, the view model emits categoryStateFlow, and the collector checks the
 * matching chip and scrolls the list only when the selection did not come from scrolling. Basket
 * state is pushed to the view model in onPause and rechecked in onResume.
 */
package com.zalderia.ui.delivery.goodslist

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.events.MainScreenEvent
import app.lifecycle.launchOnStarted
import app.payments2.SwipeRefreshFragment
import app.popup.showFragmentBottomSheet
import app.ui.AppBarStateListener
import app.ui.applyToolbarInsets
import app.ui.binding2.DeliveryGoodsListBinding as FragmentDeliveryGoodsListBinding
import app.ui.binding2.LayoutDeliverySearchListBinding
import app.ui.delivery.DeliveryGoodsListFragmentArgs
import event.EventObserver
import com.zalderia.patriot.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import kotlinx.coroutines.flow.filterNotNull
import app.data.LoadState as ScreenState
import org.koin.core.component.inject
import ui.delivery.adapters.DeliveryInfoAdapter
import ui.delivery.adapters.GoodsListAdapter
import app.web.PhoneCaller
import view.applyEdgeMargins
import view.hide
import view.loadUrl
import view.scrollToChip
import view.setVisibleAll
import view.show
import by.kirich1409.viewbindingdelegate.viewBinding

class DeliveryGoodsListFragment:
    SwipeRefreshFragment(R.layout.fragment_delivery_goods_list) {

    /**
     * Despite the name, this holds the navigation arguments; only retailPointId is read, to build
     * the view model factory.
     */
    private val goodsViewModel: DeliveryGoodsListFragmentArgs by navArgs()

    /**
     * The factory runs on first access of viewModel and reads navArgs then, so the retailPointId
     * argument must be present by that point.
     */
    override val viewModel by viewModels<DeliveryGoodsListViewModel> {
        DeliveryGoodsListViewModel.RetailPointViewModelFactory(
            retailPointId = goodsViewModel.retailPointId
        )
    }

    /**
     * The binding's root is the swipe layout, so pull-to-refresh on it ends up in onRefresh.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.deliveryGoodsListRoot

    override fun onPause() {
        // Pushes the basket and point id each time the fragment leaves the foreground; onResume
        // pairs with this by calling updateBasketWithCheckLocal.
        viewModel.sendBasketAndPointId()
        super.onPause()
    }

    private val binding by viewBinding(FragmentDeliveryGoodsListBinding::bind)
    /**
     * Inflated once with no parent and kept for the fragment's lifetime, so it can outlive a view;
     * initViews wires its edit text and recycler.
     */
    private val bottomSheetBinding by lazy { LayoutDeliverySearchListBinding.inflate(layoutInflater, null, false) }
    /**
     * The sheet is built on first access, which happens on the first search menu click or the
     * first navigation event, whichever comes first.
     */
    private val bottomSheet by lazy { showFragmentBottomSheet(bottomSheetBinding) }
    /**
     * Two separate GoodsListAdapter instances are used: this one feeds the main grid,
     * searchAdapter feeds the search sheet.
     */
    private val goodsAdapter by lazy(LazyThreadSafetyMode.NONE) { GoodsListAdapter() }
    private val partnerAdapter by lazy(LazyThreadSafetyMode.NONE) { DeliveryInfoAdapter() }
    private val searchAdapter by lazy(LazyThreadSafetyMode.NONE) { GoodsListAdapter() }
    /**
     * Kept so a repeated initViews can remove the previous watcher from the long-lived bottom
     * sheet edit text before adding a new one.
     */
    private var searchTextWatcher: TextWatcher? = null
    /**
     * Kept so each observeAppBarTitle call can remove the listener it added last time.
     */
    private var appBarTitleListener: AppBarStateListener? = null

    override fun onResume() {
        super.onResume()
        viewModel.updateBasketWithCheckLocal()
    }

    override fun onRefresh() {
        // Uses the same analytics event and reload as the retry button on the error placeholder.
        screenTracker.track(MainScreenEvent.CLICK_DELIVERY_UPDATE_ON_GOODS_SCREEN)
        viewModel.updateCatalog()
    }

    override fun initObservers() {
        launchOnStarted {
            // Search results go only to the bottom sheet list, not to the main grid.
            viewModel.filteredGoods.collect {
                searchAdapter.submitList(it)
            }
        }

        launchOnStarted {
            // Null points are skipped; every non-null emission rebinds the header and re-registers
            // the app bar title listener with the new title.
            viewModel.retailPoint.collect { point ->
                point ?: return@collect
                binding.deliveryGoodsListPartnerInfo.run {
                    // With no images the URL is empty, and the placeholder drawable is used both
                    // while loading and on error.
                    image.loadUrl(
                        url = point.images.firstOrNull().orEmpty(),
                        error = R.drawable.no_image_placeholder,
                        placeholder = R.drawable.no_image_placeholder
                    )
                    title.text = point.title
                    description.text = point.address.addressTextShortWithoutCity
                    phoneButton.setOnClickListener {
                        phoneCaller.dial(point.phone)
                    }
                }
                observeAppBarTitle(point.title)
            }
        }

        launchOnStarted {
            viewModel.timeProperties.collect { timeProps ->
                timeProps ?: return@collect
                binding.deliveryGoodsListPartnerInfo.run {
                    // Both strings are format resources filled from the time properties; null
                    // properties leave the previous text in place.
                    sumValue.text = getString(R.string.delivery_min_order_sum, timeProps.minOrderSum)
                    timeValue.text = getString(R.string.delivery_work_time, timeProps.startTime, timeProps.endTime)
                }
            }
        }

        launchOnStarted{
            viewModel.deliveryPartnerInfo.filterNotNull().collect { model ->
                if (model.isSuccess) {
                    binding.deliveryGoodsListPlaceholder.hide()
                    binding.deliveryGoodsListPartnerInfo.run {
                        setVisibleAll(model.isSumVisible, sumTitle, sumValue)
                        timeTitle.setText(model.infoTitleRes)
                    }
                } else {
                    binding.deliveryGoodsListPlaceholder.run {
                        renderDefaultErrorState({
                            findNavController().popBackStack(R.id.order, false)
                        })
                        show()
                    }
                }
            }
        }

        launchOnStarted{
            viewModel.infoList.collect { partnerInfoList ->
                partnerAdapter.submitList(partnerInfoList)
            }
        }

        launchOnStarted {
            viewModel.goodsAndCategories.collect { goodsAdapter.submitList(it) }
        }

        launchOnStarted {
            viewModel.categoryNamesFlow.collect { categories ->
                with(binding.chipCategories) {
                    removeAllViews()
                    categories.forEach { addChip(this, it) }
                    applyEdgeMargins()
                }
            }
        }

        launchOnStarted {
            // Every search query emission is forwarded to showRetailPointOpenInfo.
            viewModel.searchQueryFlow.collect(viewModel::showRetailPointOpenInfo)
        }

        launchOnStarted {
            viewModel.hasBasketItems.collect {
                // Only true emissions are acknowledged; false does nothing.
                if (it) viewModel.acknowledgeBasketUpdate()
            }
        }

        // dialogEvents drives only the checkout button's spinner, except Error, which shows the
        // same pop-to-order placeholder as a failed partner info; other states are ignored.
        viewModel.dialogEvents.observe(viewLifecycleOwner) { state ->
            when (state) {
                ScreenState.Loading -> binding.deliveryGoodsListArrangeButton.showLoading()
                ScreenState.Completed -> binding.deliveryGoodsListArrangeButton.hideLoading()
                ScreenState.Error -> binding.deliveryGoodsListPlaceholder.run {
                    renderDefaultErrorState({
                        findNavController().popBackStack(R.id.order, false)
                    })
                    show()
                }
                else -> Unit
            }
        }

        launchOnStarted {
            viewModel.showPaymentButton.collect { showPaymentButton ->
                binding.deliveryGoodsListArrangeButton.isVisible = showPaymentButton
            }
        }
        launchOnStarted {
            viewModel.basketSum.collect { sum ->
                binding.deliveryGoodsListArrangeButton.setPrice(sum.toDouble())
            }
        }

        // snackbarEvents controls the whole screen: Loading shows the loader, Error paints the
        // status bar with the primary colour and swaps the list and chips for a placeholder with
        // retry and close actions, and Completed makes the status bar transparent again and
        // restores the content.
        viewModel.snackbarEvents.observe(viewLifecycleOwner) { operationState ->
            if (operationState == ScreenState.Loading) {
                onShowLoading()
            } else if (operationState == ScreenState.Error) {

                activity?.window?.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.colorPrimary)

                binding.deliveryGoodsListRecycler.hide()
                binding.deliveryGoodsListChipsScrollView.hide()
                binding.deliveryGoodsListPlaceholder.show()
                // Retry repeats exactly what pull-to-refresh does, and close pops only the current
                // destination, unlike the pop-to-order actions above.
                binding.deliveryGoodsListPlaceholder.renderErrorState(
                    actionMainBtnListener = {
                        screenTracker.track(MainScreenEvent.CLICK_DELIVERY_UPDATE_ON_GOODS_SCREEN)
                        viewModel.updateCatalog()
                    },
                    actionCloseListener = {
                        findNavController().popBackStack()
                    }
                )

                onHideLoading()
            } else if (operationState == ScreenState.Completed) {
                activity?.window?.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.transparent)
                binding.deliveryGoodsListRecycler.show()
                binding.deliveryGoodsListChipsScrollView.show()
                binding.deliveryGoodsListPlaceholder.hide()
                onHideLoading()
            }
        }

        launchOnStarted {
            viewModel.categoryStateFlow.collect { state ->
                state ?: return@collect
                // A state without a checked category changes nothing.
                val selectedCategory = state.checkedCategory ?: return@collect

                val chipGroup = binding.chipCategories
                // Chips are matched by text because addChip sets each chip's text to its category
                // name; if the chips for this name are not built yet, the emission is dropped.
                val chip = chipGroup.children
                    .firstOrNull { it is Chip && it.text == selectedCategory } as? Chip
                    ?: return@collect

                chip.isChecked = true
                binding.deliveryGoodsListChipsScrollView.scrollToChip(chip, false)

                // Selections made by scrolling only move the chip. For example, a chip click sends
                // isUserScrolling = false and the list jumps to that category's header, while a
                // drag sends true and the list is left where the user put it, so the two do not
                // fight.
                if (!state.isUserScrolling) {
                    scrollToGoods(selectedCategory)
                }
            }
        }

        launchOnStarted {
            viewModel.basketEnabledFlow.collect { isEnabled ->
                binding.deliveryGoodsListRoot.isEnabled = isEnabled
            }
        }

        // Any open search sheet is dismissed before navigating; only GoodDetails targets open a
        // screen, and others just close the sheet.
        viewModel.navigationEventsFlow.observe(viewLifecycleOwner, EventObserver { target ->
            if (bottomSheet.isShowing) {
                bottomSheet.dismiss()
            }

            (target as? DeliveryGoodsListViewModel.NavigationTarget.GoodDetails)?.let {
                navigator.openDeliveryGoodDetails(it.goodId)
            }
        })
    }

    override fun initViews() {
        binding.deliveryGoodsListAppbar.applyToolbarInsets(binding.deliveryGoodsListToolbar)
        binding.deliveryGoodsListPlaceholder.applyToolbarInsets()
        val recycler = binding.deliveryGoodsListRecycler
        goodsAdapter.attachTo(recycler)

        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Runs on every scroll step, but only dragging or settling counts as the user's
                // scroll; an instant jump from scrollToGoods does not report a new category back.
                val categoryName = visibleGoodsName ?: return
                val isUserScroll = recycler.scrollState == RecyclerView.SCROLL_STATE_DRAGGING
                    || recycler.scrollState == RecyclerView.SCROLL_STATE_SETTLING
                if (isUserScroll){
                    viewModel.selectCategory(categoryName, isUserScrolling = true)
                }
            }
        })

        partnerAdapter.attachTo(binding.deliveryGoodsListPartnerInfo.recycler)

        binding.deliveryGoodsListToolbar.run {
            inflateMenu(R.menu.m_search)

            setOnMenuItemClickListener {
                if (it.itemId == R.id.searchMenuItem) {
                    bottomSheet.show()
                    bottomSheetBinding.deliverySearchListEditText.requestFocus()
                    true
                } else false
            }

            setNavigationIcon(R.drawable.ic_back_with_white_background)

            setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }

        searchAdapter.attachTo(bottomSheetBinding.recycler)

        // bottomSheetBinding outlives the fragment's view, so without this removal a recreated
        // view would leave an old watcher that still sends queries.
        searchTextWatcher?.let { bottomSheetBinding.deliverySearchListEditText.removeTextChangedListener(it) }
        searchTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change sends the full current text, not just the edited part.
                viewModel.setSearchQuery(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        bottomSheetBinding.deliverySearchListEditText.addTextChangedListener(searchTextWatcher)

        // An offset of 0 means the app bar is fully expanded; any collapse disables the swipe
        // layout through the view model.
        binding.deliveryGoodsListAppbar.addOnOffsetChangedListener {appBarLayout, verticalOffset ->
            viewModel.setBasketEnabled(verticalOffset == 0)
        }

        binding.deliveryGoodsListArrangeButton.setOnClickListener {
            screenTracker.track(MainScreenEvent.CLICK_DELIVERY_CONTINUE_ON_GOODS_SCREEN)
            navigator.openDeliveryGoods()
        }
    }

    private fun observeAppBarTitle(y: String) {
        // Called on every retailPoint emission, so the old listener is removed first to keep a
        // single title listener with the latest title.
        appBarTitleListener?.let { binding.deliveryGoodsListAppbar.removeOnOffsetChangedListener(it) }
        binding.deliveryGoodsListAppbar.addOnOffsetChangedListener(
            object : AppBarStateListener() {
                override fun onStateChanged(
                    appBarLayout: AppBarLayout, state: State,
                ) {
                    when (state) {
                        State.COLLAPSED -> {
                            // Collapsed shows the point's title with plain icons; dragging back to
                            // expanded clears the title and restores the white-backed icons that
                            // initViews sets at start.
                            binding.collapsingToolbar.title = y
                            binding.deliveryGoodsListToolbar.setNavigationIcon(R.drawable.ic_back)
                            binding.deliveryGoodsListToolbar.menu.findItem(R.id.searchMenuItem)
                                .setIcon(R.drawable.ic_search)
                        }

                        State.DRAGGING_TO_EXPANDED -> {
                            binding.collapsingToolbar.title = ""
                            binding.deliveryGoodsListToolbar.setNavigationIcon(R.drawable.ic_back_with_white_background)
                            binding.deliveryGoodsListToolbar.menu.findItem(R.id.searchMenuItem)
                                .setIcon(R.drawable.ic_search_with_white_background)
                        }

                        else -> Unit
                    }
                }
            }.also { appBarTitleListener = it }
        )
    }

    private fun addChip(group: ChipGroup, s: String) {
        val chip = layoutInflater
            .inflate(R.layout.widget_showcase_chip, group, false) as Chip

        // A generated id lets ChipGroup tell chips apart for its checked state.
        chip.id = ViewCompat.generateViewId()
        chip.text = s

        chip.setOnClickListener {
            // The chip's text is read back as the category name; isUserScrolling = false makes the
            // categoryStateFlow collector scroll the list to it.
            viewModel.selectCategory(chip.text.toString(), isUserScrolling = false)
        }

        group.addView(chip)
    }

    // Category of the item currently at the top of the goods list
    private val visibleGoodsName: String?
        get() {
            // k is the first visible adapter position, or -1 when nothing is shown, which
            // getOrNull turns into null; a header at k gives its title, and a good at k gives its
            // categories field.
            val layoutManager = binding.deliveryGoodsListRecycler.layoutManager as GridLayoutManager
            val k = layoutManager.findFirstVisibleItemPosition()
            return when (val item = goodsAdapter.currentList.getOrNull(k) ?: return null) {
                is UiDeliveryGood.CategoryItem -> item.title
                is UiDeliveryGood.GoodItem -> item.categories
                else -> null
            }
        }

    private fun scrollToGoods(categoryName: String) {
        // The list is scrolled so that the position found for the category sits 5 pixels below the
        // top, with no animation; nothing happens if the layout manager is not a
        // LinearLayoutManager.
        val position = goodsAdapter.findCategoryPosition(category = categoryName)
        binding.deliveryGoodsListRecycler.layoutManager?.let { (it as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 5) }
    }

    /**
     * Injected through Koin and used only by the header's phone button.
     */
    private val phoneCaller: PhoneCaller by inject()

    companion object
}
