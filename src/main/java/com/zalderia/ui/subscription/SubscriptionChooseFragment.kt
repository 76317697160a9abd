/*
 * Shows a subscription picker screen. Chip groups for percents and durations are rebuilt from
 * view-model flows, and the current percent and the total are displayed. The pay button works only
 * while a total exists. Collectors run as child coroutines under repeatOnLifecycle, so they start
 * when the view reaches STARTED and are cancelled when it drops below that state, then restarted.
 * Chip clicks call back into the view model, and its new emissions redraw the groups.
 */
package com.zalderia.ui.subscription

import app.payments2.BaseFragment
import app.ui.applyToolbarInsets
import app.ui2.setPriceText
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.SubscriptionChooseBinding as FragmentSubscriptionChooseBinding
import com.zalderia.patriot.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import view.applyEdgeMargins
import view.hide
import view.show

internal class SubscriptionChooseFragment : BaseFragment(R.layout.fragment_subscription_choose) {

    override val viewModel: SubscriptionChooseViewModel by viewModels()
    private val binding by viewBinding(FragmentSubscriptionChooseBinding::bind)

    override fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each flow gets its own launch because collect suspends, so several collects in one
            // coroutine would run only the first.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.selectedPercentFlow.collect { percent ->
                        if (percent != null) {
                            binding.run {
                                currentBidTitle.show()
                                subscriptionChooseCurrentBidValue.show()
                                subscriptionChooseCurrentBidValue.text = getString(R.string.percent_value, percent.current)
                            }
                        } else {
                            binding.run {
                                currentBidTitle.hide()
                                subscriptionChooseCurrentBidValue.hide()
                            }
                        }
                    }
                }
                launch {
                    viewModel.selectedTariffFlow.collect {
                        // Each tariff emission is passed to saveTariff, including any value the
                        // flow replays when collection restarts.
                        viewModel.saveTariff(it)
                    }
                }
                launch {
                    viewModel.sumFlow.collect { sum ->
                        binding.totalValue.setPriceText(sum)
                        binding.payButton.apply {
                            // The listener is replaced on every emission, and clearing it to null
                            // while there is no sum keeps taps from navigating.
                            if (sum != null) {
                                setOnClickListener {
                                    navigator.navigateToPayFromBasket()
                                }
                            } else {
                                setOnClickListener(null)
                            }
                        }
                    }
                }
                launch {
                    viewModel.percents.collect {
                        binding.bidChipGroup.run {
                            // Clearing first means each emitted list rebuilds the group whole, so
                            // chips don't pile up across emissions.
                            removeAllViews()
                            it.forEach { value ->
                                addChip(value)
                            }
                            // Runs after the chips are added, so it applies to the new children.
                            applyEdgeMargins()
                        }
                    }
                }
                launch {
                    viewModel.durations.collect { durations ->
                        binding.periodChipGroup.run {
                            removeAllViews()
                            durations.forEach { item ->
                                addChip(item)
                            }
                            applyEdgeMargins()
                        }
                    }
                }
            }
        }
    }

    override fun initViews() {
        // Both views get the same extra top offset so the back icon and the title stay aligned.
        binding.iconBack.applyToolbarInsets(extraTopDimen = 16)
        binding.title.applyToolbarInsets(extraTopDimen = 16)
        binding.iconBack.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun ChipGroup.addChip(chipSubscription: SubscriptionChooseViewModel.ChipSubscription) {
        val chip = layoutInflater.inflate(
            R.layout.widget_showcase_chip_subscription, this, false) as Chip
        chip.text = chipSubscription.value.resolve(chip.context)
        chip.isChecked = chipSubscription.isChecked
        // The click only delegates to the item, and the checked look comes from isChecked when the
        // view model re-emits.
        chip.setOnClickListener { chipSubscription.onClick() }
        addView(chip)
    }
}
