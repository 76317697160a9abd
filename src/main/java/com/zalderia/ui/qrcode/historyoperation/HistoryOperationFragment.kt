/*
 * Shows the user's operation history as a list, with a balance widget, a filter bottom sheet and
 * an info menu entry. Balance, loading events, the operation list and the filter state each come
 * from view-model LiveData observed in initViews. Picks made in the sheet (dates, type) go to the
 * view model as temporary values, and renderFilterState writes each emitted state back into the
 * sheet's fields. Applying the sheet marks the filters as saved, and the next state emission
 * reloads operations and then resets that flag. The sheet binding is lateinit and set in
 * setupBottomSheet, so rendering state before that call would throw.
 */
package com.zalderia.ui.qrcode.historyoperation

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import app.history3.OperationHistoryAdapter
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.payments2.RecyclerBaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.HistoryOperationBinding as FragmentHistoryOperationsBinding
import app.ui.binding2.HintsHistoryOperationBinding
import app.ui.binding2.HistoryFiltersBinding
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.operation.Operation
import com.zalderia.staff.domain.models.payment.StoreBalance
import com.google.android.material.bottomsheet.BottomSheetDialog
import event.EventObserver
import view.hide
import view.show
import view.withAtSymbolIcon
import app.features.ModuleMenuHelper
import app.history4.OperationHistoryType
import org.koin.core.component.inject
import app.popup.DatePickerHelper
import app.popup.showFragmentBottomSheet as createFragmentBottomSheet
import app.popup.showBottomSheetOnLayout
import loadable.handle as handleLoadingState
import loadable.handle as handleResource
import app.util2.formatDate
import app.util2.parseDate

class HistoryOperationFragment : RecyclerBaseFragment(R.layout.fragment_history_operations) {

    override val viewModel: HistoryOperationViewModel by viewModels()
    private val binding: FragmentHistoryOperationsBinding by viewBinding(FragmentHistoryOperationsBinding::bind)
    private val menuStore: ModuleMenuHelper by inject()

    /**
     * Built lazily on first access; row clicks arrive in goToDetailsOperation with a nullable
     * operation.
     */
    private val operationAdapter by lazy {
        OperationHistoryAdapter(::goToDetailsOperation)
    }

    // Icon of the "places" module, shown inside the empty history hint
    private val placesIconRes: Int
        get() = menuStore.menuItems
            .find { it.id == "places" }
            ?.iconId
            ?: R.drawable.ic_shops_primary

    /**
     * Both are assigned only in setupBottomSheet; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetBinding: HistoryFiltersBinding
    private lateinit var filtersBottomSheetDialog: BottomSheetDialog

    /**
     * Pull-to-refresh reloads everything through the view model rather than only the list.
     */
    override fun onRefresh() {
        viewModel.loadAll()
    }

    override val swipeRefreshLayout: SwipeRefreshLayout get() {
        return binding.refresher
    }

    override val adapter: RecyclerView.Adapter<*> get() {
        return operationAdapter
    }

    override val recyclerView: RecyclerView get() {
        return binding.historyOperationRecycler
    }

    override fun initViews() {
        // A successful balance load fills the bonuses widget; a failure goes to the shared
        // exception handler.
        viewModel.getBalance().observe(this.viewLifecycleOwner) { resource ->
            handleResource(
                resource,
                onSuccess = ::bindBalance,
                onError = {
                    handleCustomException(it)
                })
        }
        // Loading shows the loader and success hides it, so the spinner tracks the view model's
        // current request.
        viewModel.getEvent().observe(this.viewLifecycleOwner, EventObserver {
            handleLoadingState(
                it,
                onLoading = { enableLoader() },
                onSuccess = { onHideLoading() },
                onError = { handleCustomException(it) },
            )
        })
        viewModel.getOperations().observe(this.viewLifecycleOwner, ::refreshOperations)
        viewModel.getState().observe(this.viewLifecycleOwner, ::renderFilterState)

    }

    /**
     * The activity must implement MenuHost or this cast throws; the provider is bound to the view
     * lifecycle at RESUMED, so the menu is removed with the view.
     */
    override fun observeViewModel() {
        (requireActivity() as MenuHost).addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.m_info, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    // The toolbar's up arrow pops the navigation back stack.
                    android.R.id.home -> {
                        findNavController().navigateUp()
                        true
                    }
                    // Returning false for other items leaves them to other menu providers.
                    R.id.infoMenuIcon -> {
                        showInfoDialog()
                        true
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // Builds the sheet and its listeners before any filter state is rendered into it.
        setupBottomSheet()
        showEmptyPlaceholder()
        setupRecycler()
        binding.filtersIcon.setOnClickListener(::onFilterButtonClicked)
        observeAdapterScroll()
    }

    private fun bindBalance(balances: List<StoreBalance>) {
        binding.bonusesWidget.setBalances(balances, true)
    }

    private fun dismissFilters() {
        filtersBottomSheetDialog.dismiss()
    }

    private fun goToDetailsOperation(operation: Operation?) {
        // A null operation from the adapter is ignored, so nothing opens.
        operation?.let {
            navigator.openOperationDetails(operation)
        }
    }

    private fun setupBottomSheet() {
        // Inflated with no parent because the dialog hosts this view, not the fragment layout.
        bottomSheetBinding = HistoryFiltersBinding.inflate(layoutInflater, null, false)
        filtersBottomSheetDialog =
            createFragmentBottomSheet(bottomSheetBinding)
        bindBottomSheetListeners()
    }

    private fun setupRecycler() {
        binding.historyOperationRecycler.itemAnimator = DefaultItemAnimator()
    }

    private fun setupFilterSpinner() {
        // Labels are listed in enum declaration order, so a spinner index maps straight back to an
        // enum value; for example index 0 is OperationHistoryType.values()[0].
        bottomSheetBinding.widgetSpinner.setItems(OperationHistoryType.values()
            .map { it.getLabel(requireContext()) }
            .toTypedArray())
        bottomSheetBinding.widgetSpinner.setOnItemSelectedAction { ind ->
            OperationHistoryType.values()
                .getOrNull(ind)?.let {
                    viewModel.setTypeFilter(it)
                }
        }
    }

    /**
     * Embeds the "places" module icon in the empty-history text, falling back to a default shop
     * icon when no menu item has that id.
     */
    private fun showEmptyPlaceholder() = with(binding) {
        historyOperationTextPlaceholder.text = getString(R.string.history_empty).withAtSymbolIcon(
            requireContext(), placesIconRes
        )
    }

    private fun onFilterButtonClicked(view: View) = showFiltersDialog()

    private fun bindBottomSheetListeners() = with(bottomSheetBinding) {
        startDateInput.setOnClickListener(::onFromDateClicked)
        endDateInput.setOnClickListener(::onToDateClicked)
        saveButton.setOnClickListener(::onApplyClicked)
        resetButton.setOnClickListener(::onClearClicked)
        setupFilterSpinner()
    }

    private fun onFromDateClicked(view: View) {
        // The start picker's latest allowed date is the chosen end date, so the range cannot be
        // inverted; it opens on the date already shown in the field.
        DatePickerHelper.showHistoryDatePicker(
            childFragmentManager,
            maxDate = viewModel.getState().value?.getTempEndDate(),
            currentDate = bottomSheetBinding.startDateInput.text.toString().parseDate()
        ) {
            viewModel.setStartDate(it)
        }
    }

    private fun onToDateClicked(view: View) {
        // Mirrors the start picker: the earliest allowed date is the chosen start date.
        DatePickerHelper.showHistoryDatePicker(
            childFragmentManager,
            minDate = viewModel.getState().value?.getTempStartDate(),
            currentDate = bottomSheetBinding.endDateInput.text.toString().parseDate()
        ) {
            viewModel.setEndDate(it)
        }
    }

    private fun onApplyClicked(view: View) {
        // The flag is set before dismissing; renderFilterState reacts to it by reloading the list.
        viewModel.markFiltersApplied()
        dismissFilters()
    }

    private fun onClearClicked(view: View) {
        viewModel.filterAllTypes()
    }

    private fun showFiltersDialog() {
        // Temporary selections are cleared each time the sheet opens, before it appears.
        viewModel.clearSelectedFilters()
        filtersBottomSheetDialog.show()
    }

    private fun showInfoDialog() {
        showBottomSheetOnLayout(
            HintsHistoryOperationBinding.inflate(
                LayoutInflater.from(context),
                null,
                false
            )
        )
    }

    /**
     * Refills the sheet from the temporary values, so fields follow every state emission.
     */
    private fun bindFilterFields(state: HistoryFilterState) = with(bottomSheetBinding) {
        startDateInput.setText(state.getTempStartDate()?.formatDate())
        endDateInput.setText(state.getTempEndDate()?.formatDate())
        // The hint text changes depending on whether a date is set; a null date leaves the field
        // empty and shows the other hint.
        startDateLayout.setHint(
            if (state.getTempStartDate() == null) R.string.form_date_from
            else R.string.history_date_from
        )
        endDateLayout.setHint(
            if (state.getTempEndDate() == null) R.string.form_date_to
            else R.string.history_date_to
        )
        // The spinner item is chosen by matching its label, so two types sharing a label would
        // select the first match.
        widgetSpinner.setSelectedPosition(
            state.getTempTypeHistoryOperation()
                .getLabel(requireContext())
        )
    }

    private fun refreshOperations(operations: List<Operation>) {
        // An empty result shows the placeholder and hides the list without submitting, so the
        // adapter keeps its previous rows out of sight.
        if (operations.isNotEmpty()) {
            operationAdapter.submitOperations(operations)
            binding.historyOperationTextPlaceholder.hide()
            binding.historyOperationRecycler.show()
        } else {
            binding.historyOperationTextPlaceholder.show()
            binding.historyOperationRecycler.hide()
        }
    }

    private fun renderFilterState(state: HistoryFilterState) {
        bindFilterFields(state)
        // Runs only after Apply; clearHandledFlag is called right after reapplyOperations so that
        // later emissions of this state do not trigger the reload a second time.
        if (state.getWasClickedSave()) {
            viewModel.reapplyOperations()
            viewModel.clearHandledFlag()
        }
    }
}
