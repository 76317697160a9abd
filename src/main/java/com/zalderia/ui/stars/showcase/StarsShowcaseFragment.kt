/*
 * Shows a catalogue of goods bought with stars or bonuses, with category chips, a search box and a
 * filter bottom sheet. Every input calls a setter on the view model, and the view model's live
 * data redraws the views: state2, goods, categories, currencies and balances. Observers of state2
 * write text back into a field only when it differs from what the field shows, so the text
 * listeners do not send the same value straight back to the view model. The loader appears on a
 * balance LOADING event and hides only when neither the balance events nor the goods events are
 * loading.
 */
package com.zalderia.ui.stars.showcase

import stars.showcase.StarGoodsAdapter
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import app.feedback2.AccountManager as BalanceStore
import app.payments2.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.StarsShowcaseBinding2 as FragmentStarShowcaseBinding
import app.ui.binding2.StarsShowcaseBottomSheetBinding
import com.zalderia.models.stars.StarGoodItem
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.stars.Currency
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import app.ui.applyToolbarInsets
import app.permission.hideKeyboard
import app.ui3.showFragmentDialogWithMessages
import app.ui3.showFragmentSingleButtonDialog
import app.ui3.showToast
import org.koin.core.component.inject
import resource.Resource
import loadable.handle as handleResource
import app.popup.showBottomSheetOnLayout
import app.lifecycle.clearTransitions
import app.ui.utils.dpToPxRounded
import app.ui.utils.getFormattedString
import app.ui.utils.getQuantityStringFromFragment as getQuantityString
import view.hide
import view.show

class StarsShowcaseFragment : BaseFragment(R.layout.fragment_star_showcase) {

    companion object {}

    override val viewModel: StarsShowcaseViewModel by viewModels()

    private val binding by viewBinding(FragmentStarShowcaseBinding::bind)
    /**
     * Holds the dialog returned by showBottomSheetOnLayout; each filter menu tap replaces it, and
     * dismissBottomSheet clears it.
     */
    private var bottomSheet: BottomSheetDialog? = null

    /**
     * Built lazily with two callbacks: openGoodFragment for opening an item and
     * showPurchaseLimitDialog for an item that cannot be bought yet.
     */
    private val goodsAdapter by lazy {
        StarGoodsAdapter(
            ::openGoodFragment,
            ::showPurchaseLimitDialog,
        )
    }
    private val balanceStore by inject<BalanceStore>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearTransitions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The balance is requested only when isNotificationsEnabled returns true; otherwise the
        // balance widget is hidden and updateBalance is not called from here.
        if (balanceStore.isNotificationsEnabled()) {
            viewModel.updateBalance()
        } else {
            binding.starsShowcaseToolbarLayout.balances.hide()
        }
    }

    // The loader stays visible while either the balance or the goods request is still loading.
    override fun onHideLoading() {
        // A null value counts as not loading. For example, balance SUCCESS with goods LOADING
        // finds the goods event, so the loader stays; with both at SUCCESS or null, it hides.
        val event = listOf(viewModel.balanceEvents.value, viewModel.goodsEvents.value)
            .firstOrNull { it?.status == Resource.Status.LOADING }
        if (event == null) binding.loader.hide()
    }

    override fun enableLoader() {
        binding.loader.show()
    }

    override fun initViews() {
        // Errors split three ways: no connection shows a toast, a server error offers a retry that
        // calls updateBalance again, and anything else shows a single-button dialog.
        viewModel.balanceEvents.observe(viewLifecycleOwner) {
            it.handleResource(
                onLoading = ::enableLoader,
                onSuccess = {
                    onHideLoading()
                },
                onError = { throwable ->
                    onHideLoading()
                    throwable.handleException(
                        noInternet = {
                            requireContext().showToast(getString(R.string.error_connection))
                        },
                        serverError = {
                            showFragmentDialogWithMessages(
                                messageRes = R.string.error_bonus_card_loading_server,
                                positiveTextRes = R.string.action_try_again,
                                negativeTextRes = R.string.action_close,
                                positiveAction = { viewModel.updateBalance() },
                                negativeAction = {},
                            )
                        },
                        unknown = {
                            showFragmentSingleButtonDialog(messageRes = R.string.error_something_went_wrong)
                        }
                    )
                }
            )
        }
        viewModel.balances.observe(viewLifecycleOwner) { list ->
            binding.starsShowcaseToolbarLayout.balances.setBalances(list, true)
        }
        viewModel.categories.observe(viewLifecycleOwner) {
            // A null category list is shown as a server error dialog instead of chips.
            if (it != null) showChips(it) else showFragmentSingleButtonDialog(messageRes = R.string.error_server)
        }
        viewModel.goods.observe(viewLifecycleOwner) {
            if (it != null) {
                // The adapter receives copies made by copy(), not the same item objects the view
                // model's list holds.
                goodsAdapter.submitList(it.map { item -> item.copy() })
                onHideLoading()
            } else {
                showFragmentSingleButtonDialog(messageRes = R.string.error_server)
            }
        }
        viewModel.state2.observe(viewLifecycleOwner) { state ->
            val editText = binding.starsShowcaseToolbarLayout.searchInput
            val text = editText.text?.toString().orEmpty()
            val newText = state.searchQuery
            // setText fires the search listener from initToolbar, which calls setSearchQuery.
            // Skipping equal text stops that round trip and leaves the cursor where it is.
            if (text != newText) {
                editText.setText(newText)
            }
            val category = state.category
            // A null category, or text no chip carries, matches nothing, so the checked chip stays
            // as it is.
            binding.categoryGroup.findChipIdByText(category)?.let {
                binding.categoryGroup.check(it)
            }
        }
    }

    override fun observeViewModel() {
        initToolbar()
        goodsAdapter.setupRecyclerView(binding.goodsList)
        // The all chip or an empty selection maps to a null category. setCategory runs only on a
        // real change, because the state2 observer also calls check and would otherwise echo the
        // value back.
        binding.categoryGroup.setOnCheckedChangeListener { group, checkedId ->
            val category = group.getSelectedChipText(checkedId)
            if (viewModel.getCategory() != category) {
                viewModel.setCategory(category)
            }
        }
    }

    private fun dismissBottomSheet() {
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    /**
     * Clears focus on all four filter fields; the sheet's layout click and the reset button call
     * this.
     */
    private fun clearFilterFocus(s: StarsShowcaseBottomSheetBinding) {
        s.starsShowcaseFilterCurrency.clearFocus()
        s.starsShowcaseFilterPriceRangeStart.clearFocus()
        s.starsShowcaseFilterPriceRangeEnd.clearFocus()
        s.starsShowcaseFilterSort.clearFocus()
    }

    private fun ChipGroup.findChipIdByText(text: String?): Int? {
        // Every child is cast to Chip, so any other view in the group throws here. Returns the id
        // of the first chip whose text equals the argument, or null.
        return children.find { (it as Chip).text == text }?.id
    }

    private fun ChipGroup.getSelectedChipText(checkedId: Int): String? {
        // Both no selection and the all chip mean no category filter, so both return null.
        if (checkedId == View.NO_ID || checkedId == binding.allCategoryChip.id) return null
        return findViewById<Chip>(checkedId)?.text?.toString()
    }

    /**
     * These observers are tied to viewLifecycleOwner, not to the sheet, so each time the sheet
     * opens, another set is registered for as long as the fragment's view exists.
     */
    private fun StarsShowcaseBottomSheetBinding.bindFilterState() {
        viewModel.currencies.observe(viewLifecycleOwner) {
            if (it != null) setupFilterAdapters(this, it) else showFragmentSingleButtonDialog(messageRes = R.string.error_server)
        }
        viewModel.goods.observe(viewLifecycleOwner) {
            if (it != null) {
                // With 3 goods the text is built from the plural of plurals_found for 3, the
                // number 3, and the plural of plurals_goods for 3.
                totalElements.text = getFormattedString(
                    requireContext(), R.string.total_elements, arrayOf(
                    getQuantityString(R.plurals.plurals_found, it.size),
                    it.size,
                    getQuantityString(R.plurals.plurals_goods, it.size)
                ))
            }
        }
        viewModel.state2.observe(viewLifecycleOwner) { state ->
            val currencyText = when (state.currency) {
                Currency.Star -> getString(R.string.for_the_stars)
                Currency.Bonus -> getString(R.string.for_the_bonuses)
                Currency.None -> getString(R.string.error_unknown_currency)
                Currency.All -> getString(R.string.all)
            }
            starsShowcaseFilterCurrency.setText(currencyText, false)
            // A price bound of -1 means no bound and shows as an empty field; 500 shows as "500".
            // Comparing first avoids firing the price listener, which would call setPriceStart
            // again.
            val priceRangeStartText = if (state.priceStart != -1) state.priceStart.toString() else ""
            if (priceRangeStartText != starsShowcaseFilterPriceRangeStart.text.toString()) starsShowcaseFilterPriceRangeStart.setText(priceRangeStartText)
            val priceRangeEndText = if (state.priceEnd != -1) state.priceEnd.toString() else ""
            if (priceRangeEndText != starsShowcaseFilterPriceRangeEnd.text.toString()) starsShowcaseFilterPriceRangeEnd.setText(priceRangeEndText)
            // Any sort key other than the two nominal keys shows the branded goods label.
            val sortText = when (state.sort) {
                "nominal,ASC" -> getString(R.string.sort_ascending_prices)
                "nominal,DESC" -> getString(R.string.sort_descending_prices)
                "currency,DESC" -> getString(R.string.branded_goods)
                else -> getString(R.string.branded_goods)
            }
            starsShowcaseFilterSort.setText(sortText, false)
        }
    }

    private fun StarsShowcaseBottomSheetBinding.setupFilterSheet() {
        // Tapping the sheet's layout drops focus from whichever filter field has it.
        starsShowcaseFilter.setLayoutClickAction { clearFilterFocus(this) }
        applyButton.setOnClickListener {
            // Filters already reach the view model as each field changes, so apply only scrolls
            // the list back to the top and closes the sheet.
            binding.goodsList.layoutManager?.scrollToPosition(0)
            dismissBottomSheet()
        }
        resetButton.setOnClickListener {
            resetFilters()
            clearFilterFocus(this)
        }
    }

    private fun showChips(list: List<String>) {
        val group = binding.categoryGroup
        // Chips are added only while the group holds a single child. A later categories emission,
        // after chips exist, adds no duplicates.
        if (group.childCount != 1) return
        list.forEach { text ->
            (layoutInflater.inflate(R.layout.widget_showcase_chip, group, false) as Chip).also {
                it.id = ViewCompat.generateViewId()
                it.text = text
                // The check compares labels by value, so an earlier label equal to the last one
                // also gets the extra margin.
                if (list.last() == text) {
                    val param = it.layoutParams as ChipGroup.LayoutParams
                    param.rightMargin = dpToPxRounded(16)
                    it.layoutParams = param
                }
                group.addView(it)
            }
        }
    }

    private fun setupFilterAdapters(
        d: StarsShowcaseBottomSheetBinding,
        currencies: List<Currency>,
    ) {
        // "All" is always option 0. A None currency shows an error dialog once for each
        // occurrence, and All from the list is skipped because it is already present.
        val currencyOptions = ArrayList<String>()
        currencyOptions.add(getString(R.string.all))
        currencies.forEach {
            when (it) {
                Currency.Star -> currencyOptions.add(getString(R.string.for_the_stars))
                Currency.Bonus -> currencyOptions.add(getString(R.string.for_the_bonuses))
                Currency.None -> showFragmentSingleButtonDialog(messageRes = R.string.error_unknown_currency)
                Currency.All -> {}
            }
        }
        d.starsShowcaseFilterCurrency.setAdapter(ArrayAdapter(requireContext(), R.layout.item_select_dropdown, currencyOptions))
        // The starting text is set before the listener is attached, so it does not call
        // setCurrency.
        d.starsShowcaseFilterCurrency.setText(currencyOptions[0], false)
        d.starsShowcaseFilterCurrency.addTextChangedListener(afterTextChanged = { s ->
            val currency = when (s.toString()) {
                getString(R.string.for_the_stars) -> Currency.Star
                getString(R.string.for_the_bonuses) -> Currency.Bonus
                else -> Currency.All
            }
            viewModel.setCurrency(currency)
        })

        d.starsShowcaseFilterPriceRangeStart.addTextChangedListener(afterTextChanged = { s ->
            viewModel.setPriceStart(if (s.toString().isNotEmpty()) s.toString().toIntOrNull() ?: Int.MAX_VALUE else -1)
        })
        d.starsShowcaseFilterPriceRangeEnd.addTextChangedListener(afterTextChanged = { s ->
            viewModel.setPriceEnd(if (s.toString().isNotEmpty()) s.toString().toIntOrNull() ?: Int.MAX_VALUE else -1)
        })

        val sortOptions = listOf(
            getString(R.string.branded_goods),
            getString(R.string.sort_descending_prices),
            getString(R.string.sort_ascending_prices),
        )
        d.starsShowcaseFilterSort.setAdapter(ArrayAdapter(requireContext(), R.layout.item_select_dropdown, sortOptions))
        // As with currency, the default sort label is set before its listener exists.
        d.starsShowcaseFilterSort.setText(sortOptions[0], false)
        d.starsShowcaseFilterSort.addTextChangedListener(afterTextChanged = {
            val sort = when (it.toString()) {
                getString(R.string.branded_goods) -> "currency,DESC"
                getString(R.string.sort_descending_prices) -> "nominal,DESC"
                getString(R.string.sort_ascending_prices) -> "nominal,ASC"
                else -> "currency,DESC"
            }
            viewModel.setSort(sort)
        })
    }

    private fun initToolbar() {
        binding.starsShowcaseToolbarLayout.appBar.applyToolbarInsets()
        binding.starsShowcaseToolbarLayout.toolbar.apply {
            setNavigationIcon(R.drawable.ic_back)
            setNavigationOnClickListener { Navigation.findNavController(this).navigateUp() }
            inflateMenu(R.menu.m_stars_showcase)
            setOnMenuItemClickListener {
                if (it.itemId == R.id.stars_showcase_menu_filter) {
                    // Each tap inflates a new sheet binding, wires its buttons and observers, and
                    // replaces the stored dialog reference.
                    bottomSheet = StarsShowcaseBottomSheetBinding
                        .inflate(layoutInflater, null, false)
                        .also { s ->
                            s.setupFilterSheet()
                            s.bindFilterState()
                        }
                        .let { s -> this@StarsShowcaseFragment.showBottomSheetOnLayout(s) }
                }
                // Every menu item click is reported as handled, including items other than the
                // filter.
                true
            }
        }
        binding.starsShowcaseToolbarLayout.searchInput.addTextChangedListener(
            afterTextChanged = { s ->
                val textStartDrawable = if (s.toString().isEmpty()) R.drawable.ic_search_black else 0
                binding.starsShowcaseToolbarLayout.searchInput.setCompoundDrawablesWithIntrinsicBounds(textStartDrawable, 0, 0, 0)
                viewModel.setSearchQuery(s.toString())
            }
        )
    }

    private fun openGoodFragment(good: StarGoodItem) {
        // The keyboard is hidden before navigating so it does not stay open over the next screen.
        requireActivity().hideKeyboard()
        navigator.openGood(good)
    }

    /**
     * Sets the same defaults the filter fields use when empty; the state2 observer then rewrites
     * the sheet's fields from them.
     */
    private fun resetFilters() {
        viewModel.setCurrency(Currency.All)
        viewModel.setPriceStart(-1)
        viewModel.setPriceEnd(-1)
        viewModel.setSort("currency,DESC")
    }

    private fun showPurchaseLimitDialog(item: StarGoodItem) {
        // The message is filled with item.availableIn and the matching plural of days, e.g. 3 and
        // the plural form for 3; the positive button, labeled with my_orders, calls
        // navigator.openStarGoods.
        showFragmentDialogWithMessages(
            messageRes = R.string.message_stars_showcase_disable_item,
            messageArgs = arrayOf(item.availableIn, getQuantityString(R.plurals.plurals_days, item.availableIn)),
            positiveTextRes = R.string.my_orders,
            negativeTextRes = R.string.action_close,
            positiveAction = { navigator.openStarGoods() },
            negativeAction = {},
        )
    }
}
