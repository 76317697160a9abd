/*
 * Runs the gift card creation screen, where the user picks a nominal amount either from a
 * horizontal list of presets or by typing it, and picks a background from a pager whose
 * neighbouring pages peek in from the sides. initViews wires every input to the view model
 * (setAmount, setBackground, markAmountValid, markAmountInvalid, submit), and initObservers feeds
 * its flows and LiveData back into render methods that redraw the amount mode, field, preset
 * selection, discount, card preview, backgrounds and balances. Typed text reaches the view model
 * only while the field is focused, and renderState rewrites the field only while it is unfocused,
 * so the two paths never overwrite each other. The page callback registered in initBackgroundPager
 * is removed again in onDestroyView.
 */
package com.zalderia.ui.giftcard.giftcardcreating

import app.ui.adapters.ItemListAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.payments2.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.GiftCardCreatingBinding as FragmentGiftCardCreatingBinding
import com.zalderia.models.giftcard.UiGiftCardBackground
import com.zalderia.patriot.R
import com.zalderia.staff.domain.exception.CustomException
import com.zalderia.staff.domain.models.giftcard.GiftCardBackground
import com.zalderia.staff.domain.models.payment.StoreBalance
import com.google.android.material.textfield.TextInputEditText
import ui.recycler.decoration.AdapterSpacingDecoration
import event.EventObserver
import app.features.PaymentFeatureConfig
import app.text.formatWithThousands
import app.giftcard.ui2.GiftCardAmountAdapter
import app.giftcard.ui2.GiftCardBackgroundAdapter
import app.permission.hideKeyboard
import app.permission.showKeyboard
import kotlin.math.abs
import app.lifecycle.clearTransitions
import app.lifecycle.launchOnStarted
import loadable.handle
import org.koin.core.component.inject
import app.ui3.showToast

class GiftCardCreatingFragment : BaseFragment(R.layout.fragment_gift_card_creating) {
    private val binding by viewBinding(FragmentGiftCardCreatingBinding::bind)
    private val amountAdapter by lazy { GiftCardAmountAdapter() }
    private val backgroundAdapter by lazy { GiftCardBackgroundAdapter() }
    private val featureConfig: PaymentFeatureConfig by inject()

    /** Taps on the layout outside the fields hide the keyboard. */
    private fun bindNavigation(layout: ViewGroup) = layoutClickListener(layout)

    /**
     * amountValid picks which input mode is visible, and the view state drives everything else;
     * for createResult and balanceResult only errors produce visible output here.
     */
    override fun initObservers() {
        with(viewModel) {
            launchOnStarted {
                amountValid.collect(::renderAmountState)
            }
            launchOnStarted {
                getViewState().collect(::renderState)
            }
            // Errors from createResult are shown with the background-loading messages.
            createResult.observe(viewLifecycleOwner, EventObserver { loadable ->
                loadable.handle(onSuccess = {}, onError = ::handleBackgroundLoadingErrors)
            })
            balanceResult.observe(viewLifecycleOwner) { loadable ->
                loadable.handle(onSuccess = {}, onError = ::handleBalanceLoadingErrors)
            }
            balances.observe(viewLifecycleOwner) { balances ->
                showBalances(balances)
            }
            continueEvent.observe(viewLifecycleOwner, EventObserver {
                router.openNextScreen()
            })
        }
    }

    override fun initViews() {
        with(binding) {
            bindNavigation(layoutContainer)
            amountsButton.setOnClickListener {
                // Switching to preset mode closes the keyboard and marks the amount valid; via
                // amountValid, renderAmountState then shows the preset list.
                requireActivity().hideKeyboard()
                viewModel.markAmountValid()
            }
            enterAmountButton.setOnClickListener {
                viewModel.markAmountInvalid()

                with(amountEditText) {
                    requireActivity().showKeyboard(this)
                    // The cursor goes to the end of the current text, and the Elvis fallback gives
                    // 0 when the text is null.
                    setSelection(text?.length ?: 0)
                }
            }
            with(amountsRecycler) {
                adapter = amountAdapter
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                addItemDecoration(AdapterSpacingDecoration(AdapterSpacingDecoration.Axis.HORIZONTAL))
            }
            amountAdapter.setItemClickListener(object : ItemListAdapter.ItemClickListener<Int> {
                override fun onItemClick(item: Int, view: View) {
                    requireActivity().hideKeyboard()
                    viewModel.setAmount(item)
                }

                // Returning false leaves long presses unconsumed.
                override fun onItemLongClick(item: Int, view: View): Boolean = false
            })
            with(amountEditText) {
                addTextChangedListener(AmountTextWatcher(this, this@GiftCardCreatingFragment))
            }
            initBackgroundPager()
            continueButton.setOnClickListener { viewModel.submit() }
            // The balance widget is shown only when the "giftCardV2" flag is enabled.
            bonusesWidget.isVisible = featureConfig.isEnabled("giftCardV2")
        }
        // The preset amounts come from the view model's companion list, not from the view state.
        amountAdapter.replaceItems(GiftCardCreatingViewModel.amounts)
    }

    private fun showBalances(balances: List<StoreBalance>) {
        binding.bonusesWidget.setBalances(balances)
    }

    /**
     * Sets the price to pay after the discount; with totalRate 10.0 and selectedAmount 5000, the
     * discount is 500.0 and the total is 4500.0. An amount of 0 or the -1 that the text watcher
     * sends for unparsable input gives a total of 0.0.
     */
    private fun updateDiscount(totalRate: Double, selectedAmount: Int) {

        // The discount row is hidden at a 0.0 rate, but its text is still updated.
        binding.discountGroup.isVisible = totalRate != 0.0
        binding.discountText.text =
            getString(R.string.discount_selected_nominal_value, totalRate.formatWithThousands())

        val discountAmount = if (totalRate == 0.0) {
            0.0
        } else {
            // Dividing by 100.0 first turns the Int into a Double, so an amount like 150 at a rate
            // of 5.0 gives 7.5 instead of a truncated value.
            selectedAmount / 100.0 * totalRate
        }

        binding.discountLinearTotal.setValue(if (selectedAmount > 0) selectedAmount - discountAmount else 0.0)
    }

    private fun handleBackgroundLoadingErrors(cause: CustomException) {
        // The HTTP branch and the fallback show the same server-or-unknown message, so only
        // network failures get their own text.
        handleException(
            cause,
            onNetworkException = {
                requireContext().showToast(getString(R.string.error_gift_card_creating_load_backgrounds_no_connection))
            },
            onHttpException = {
                requireContext().showToast(getString(R.string.error_gift_card_creating_load_backgrounds_server_or_unknown))
            }
        ) {
            requireContext().showToast(getString(R.string.error_gift_card_creating_load_backgrounds_server_or_unknown))
        }
    }

    private fun handleBalanceLoadingErrors(cause: CustomException) {
        handleException(
            cause,
            onNetworkException = {
                requireContext().showToast(getString(R.string.error_gift_card_creating_load_balance_no_connection))
            },
            onHttpException = {
                requireContext().showToast(getString(R.string.error_gift_card_creating_load_balance_server_or_unknown))
            }
        ) {
            requireContext().showToast(getString(R.string.error_gift_card_creating_load_balance_server_or_unknown))
        }
    }

    private fun initBackgroundPager() {
        with(binding.cardBackgroundsPager) {
            adapter = backgroundAdapter
            // One page is kept laid out on each side, so the neighbours exist to be pulled into
            // view by the transformer.
            offscreenPageLimit = 1

            val nextItemVisibleOffset =
                resources.getDimension(R.dimen.viewpager_next_visible_item_margin)
            val currentItemHorizontalOffset =
                resources.getDimension(R.dimen.viewpager_current_item_margin_horizontal)
            val offset = currentItemHorizontalOffset + nextItemVisibleOffset
            // Pulls neighbouring pages in so they peek from the sides, shrinking and fading them
            setPageTransformer { page, position ->
                page.translationX = -offset * position
                // Pages one page away are scaled to 0.8 of their height.
                page.scaleY = 1 - 0.2f * abs(position)
                // This gives 1.5 at position 0, 1.0 at ±0.5 and 0.5 at ±1, so a page only starts
                // to fade once it is more than half a page away.
                page.alpha = 1 - abs(position) + 0.5f
            }
            addItemDecoration(
                AdapterSpacingDecoration.fromDimension(
                    context,
                    AdapterSpacingDecoration.Axis.HORIZONTAL,
                    R.dimen.viewpager_current_item_margin_horizontal
                )
            )
            // Swipes report the selected page to the view model; this callback is removed in
            // onDestroyView.
            this.registerOnPageChangeCallback(pageChangeCallback)
        }
    }

    /**
     * Preset mode (true) and typed mode (false) are exclusive: each shows one view and marks one
     * button selected.
     */
    private fun renderAmountState(amountValid: Boolean) {
        with(binding) {
            amountsButton.isSelected = amountValid
            amountsRecycler.isVisible = amountValid

            enterAmountButton.isSelected = !amountValid
            giftCardCreatingTextInputAmount.isVisible = !amountValid
        }
    }

    private fun renderBackgrounds(backgrounds: List<GiftCardBackground>) {
        val uiBackgrounds = backgrounds.map { background ->
            UiGiftCardBackground(background)
        }
        backgroundAdapter.submitList(uiBackgrounds)
    }

    private fun renderState(viewState: GiftCardCreatingViewModel.GiftCardCreatingViewState) {
        with(binding) {
            val amount = viewState.giftCard.amount
            updateDiscount(viewState.discountPercentRate, viewState.giftCard.amount)
            // Skipping the field while it is focused keeps the user's typing and cursor intact,
            // and a negative amount such as -1 is shown as an empty field.
            if (!amountEditText.isFocused) {
                amountEditText.setText(if (amount >= 0) amount.toString() else "")
            }
            // A typed amount that matches a preset highlights that preset too.
            amountAdapter.setSelectedAmount(amount)
            if (viewState.isAmountValid) {
                giftCardCreatingTextInputAmount.error = null
            } else {
                giftCardCreatingTextInputAmount.showErrorMessage(getString(R.string.invalid_nominal_value), false)
            }

            with(giftCardWidget) {
                // The card preview never shows a negative balance; -1 is drawn as 0.
                updateBalance(if (amount >= 0) amount.toFloat() else 0f, false)
                setCardBackground(viewState.giftCard.backgroundUrl)
            }
            // The whole background list is resubmitted on every state emission, together with the
            // selected position.
            renderBackgrounds(viewState.backgroundList)
            selectBackground(viewState.backgroundPosition)
        }
    }

    private fun selectBackground(position: Int) {
        // The pager smooth-scrolls; if the position differs from the current page,
        // pageChangeCallback fires and reports the same position back through setBackground.
        binding.cardBackgroundsPager.setCurrentItem(position, true)
    }

    /**
     * Kept as a field so the same instance can be both registered and unregistered.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            viewModel.setBackground(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearTransitions()
    }

    override fun onDestroyView() {
        // The callback is removed while the binding still refers to the current view.
        binding.cardBackgroundsPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    /**
     * Sends typed amounts to the view model once each edit is complete; the other two callbacks
     * are left empty.
     */
    private class AmountTextWatcher(
        private val text: TextInputEditText,
        private val fragment: GiftCardCreatingFragment
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // The focus check drops the setText calls that renderState makes on an unfocused
            // field, so they are not echoed back as user input.
            if (text.isFocused) {
                // Empty, non-numeric or out-of-range text such as "99999999999" fails toIntOrNull
                // and becomes -1.
                fragment.viewModel.setAmount(s.toString().toIntOrNull() ?: -1)
            }
        }
    }

    /**
     * The view model is scoped to this fragment.
     */
    override val viewModel: GiftCardCreatingViewModel by viewModels()
}
