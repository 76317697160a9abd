/*
 * Shows the tariffs as pages of a pager and sends the tariff on the current page to payment. The
 * loaded tariff list is passed back into the view model with setTariffs. initObservers then
 * renders the view model's UI state: its tariffs, paired with divPrice, become adapter items, and
 * isLoading drives the refresh spinner. The tariff resource's status sets that loading flag, and
 * the tariffId argument only chooses the first page shown.
 */
package com.zalderia.ui.subscription.default_type

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.feedback2.AccountManager
import resource.Resource
import app.payments2.BaseFragment
import app.tariff.ChooseTariffFragmentArgs
import app.tariff.ChooseTariffViewModel
import app.tariff.TariffAdapter
import app.tariff.TariffItem
import app.ui.binding2.ChooseTariffBinding
import app.ui.binding2.TariffConditionsSheetBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalderia.patriot.R
import org.koin.android.ext.android.inject

/** The default tariffs: one card a tariff, the chosen one goes to the basket and on to payment. */
class ChooseTariffFragment : BaseFragment(R.layout.choose_tariff) {

    override val viewModel: ChooseTariffViewModel by viewModels()
    private val binding by viewBinding(ChooseTariffBinding::bind)
    private val accountManager: AccountManager by inject()
    private val adapter = TariffAdapter { conditions -> showConditions(conditions) }

    override fun initViews() {
        // This is -1 when no arguments are passed, so no page is preselected unless a tariff has
        // that id.
        val tariffId = arguments?.let { ChooseTariffFragmentArgs.fromBundle(it).tariffId } ?: -1L
        binding.cardsTariff.adapter = adapter
        binding.iconBackTariffs.setOnClickListener { findNavController().navigateUp() }
        binding.refreshChooseTariffs.setOnRefreshListener { viewModel.updateScreen() }
        binding.buttonArrangeTariff.setOnClickListener {
            // If this check fails, the button only opens login and nothing is selected.
            if (!accountManager.isNotificationsEnabled()) {
                navigator.openLogin()
                return@setOnClickListener
            }
            // getOrNull covers an empty list or a page index past its end, and in that case the
            // tap does nothing.
            val tariff = adapter.currentList.getOrNull(binding.cardsTariff.currentItem)?.tariff ?: return@setOnClickListener
            // The choice is stored and marked finished on the view model before the payment screen
            // opens.
            viewModel.setSelectedTariff(tariff)
            viewModel.setSelectionFinished(true)
            navigator.navigateToPayFromBasket()
        }
        viewModel.getTariffs().observe(viewLifecycleOwner) { tariffs ->
            viewModel.setTariffs(tariffs)
            val index = tariffs.indexOfFirst { it.id == tariffId }
            // The page change is posted, so it runs after the current pass. For example, a
            // matching tariff at index 2 shows the third card.
            if (index >= 0) binding.cardsTariff.post { binding.cardsTariff.currentItem = index }
        }
        viewModel.updateUiState()
        viewModel.updateScreen()
    }

    override fun initObservers() {
        viewModel.getUiState().observe(viewLifecycleOwner) { state ->
            binding.refreshChooseTariffs.isRefreshing = state.isLoading
            adapter.submitList(state.tariffs.map { TariffItem(it, state.divPrice) })
        }
        // Any status other than LOADING, errors included, clears the loading flag.
        viewModel.getTariffsState().observe(viewLifecycleOwner) { resource ->
            viewModel.setLoading(resource.status == Resource.Status.LOADING)
        }
    }

    /**
     * Each tap builds a new sheet that shows that tariff's conditions text.
     */
    private fun showConditions(conditions: String) {
        val dialog = BottomSheetDialog(requireContext())
        val sheet = TariffConditionsSheetBinding.inflate(layoutInflater, null, false)
        sheet.conditions.text = conditions
        dialog.setContentView(sheet.root)
        dialog.show()
    }
}
