/*
 * Lists the user's bound bank cards and lets them add a card by web view or Google Pay, or delete
 * one. initViews starts the shared payment observers and watches delete results, while
 * observeViewModel shows the shimmer and wires the hints and card buttons. Loaded payments reach
 * onPaymentsLoaded, which hides the shimmer and hands the list to showCards. When no card is
 * bound, the recycler shows the payment terms instead. A Google Pay token and a web-view result
 * code both close the bind sheet before the cards are refreshed.
 */
package com.zalderia.ui.profile.bankcard

import app.analytics.events.PaymentTypeEvent
import android.view.View
import androidx.fragment.app.viewModels
import app.payments2.BaseListPaymentsFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.BankCardsHintsSheetBinding
import app.ui.binding2.BankCardsBinding as FragmentBankCardsBinding
import com.zalderia.patriot.R
import com.zalderia.staff.domain.exception.CustomException
import com.zalderia.staff.domain.models.extrapayment.BankCard
import com.zalderia.ui.widgets.payments.PaymentsButtons
import app.di3.AppModules
import ui.payment.ExtraPaymentMethod
import ui.payment.StringListAdapter
import app.popup.showBottomSheetOnLayout
import loadable.handle
import app.text.formatWithThousands
import view.hide
import view.show

class BankCardsFragment : BaseListPaymentsFragment(R.layout.fragment_bank_cards) {

    override val viewModel: ExtraPaymentMethod by viewModels()

    /**
     * The getter reads binding on every access, so it is usable only while the view exists.
     */
    override val buttons: PaymentsButtons get() = binding.bankCardsPaymentsButtons
    override val paymentMethod: PaymentTypeEvent get() = PaymentTypeEvent.CLICK_CHANGE_PAYMENT_TYPE_ON_BANK_CARD

    private val binding by viewBinding(FragmentBankCardsBinding::bind)

    /**
     * A getter, so each read builds a new list: the resource terms, plus one extra line when the
     * config holds a star bonus for extra payment. That line shows the sum with thousand
     * separators.
     */
    private val paymentTerms: List<String> get() =
        resources.getStringArray(R.array.payment_terms).toMutableList().apply {
            val bonus = AppModules.config.params.starBonuses
            bonus?.forExtraPayment?.let { sum ->
                add(getString(R.string.bind_card_to_get_stars, sum.formatWithThousands()))
            }
        }

    /**
     * Built on first use, so the terms are fixed at that moment. The hints sheet and the
     * empty-state recycler share this one instance.
     */
    private val termsAdapter by lazy {
        StringListAdapter(paymentTerms)
    }

    override fun initViews() {
        observePayments()
        // The error handler is created on every emission from the current loadable's error, before
        // handle runs. The success step hides the loader and closes the cards sheet.
        viewModel.deleteResult.observe(viewLifecycleOwner) { loadable ->
            loadable.handle(
                ::enableLoader,
                {
                    disableLoader()
                    binding.bankCardsPaymentsButtons.dismissCardsSheet()
                },
                handleError(loadable.error, getString(R.string.error_cant_delete_card))
            )
        }
    }

    override fun observeViewModel() {
        setupPicker()
        // The shimmer stays visible until onPaymentsLoaded hides it.
        showShimmer()

        with(binding) {
            bankCardsHintsButton.setOnClickListener {
                // Each click inflates a new sheet binding, but it reuses the shared termsAdapter.
                val hintsSheetBinding = BankCardsHintsSheetBinding.inflate(layoutInflater, null, false)
                hintsSheetBinding.hintsRecycler.adapter = termsAdapter
                showBottomSheetOnLayout(hintsSheetBinding)
            }

            bankCardsPaymentsButtons.setOnAddBankCardButtonClickListener {
                navigateToWebView(getString(R.string.card_binding))
            }

            bankCardsPaymentsButtons.apply {
                setOnAddGooglePayButtonClickListener {
                    reloadCards()
                }

                setOnBankCardRemoveConfirmListener {
                    viewModel.deleteBankCard(this)
                }
            }
        }
    }

    override fun enableLoader() {
        with(binding) { loader.show() }
    }

    override fun disableLoader() {
        with(binding) { loader.hide() }
    }

    override fun onPaymentsLoaded(payments: List<BankCard>) {
        hideShimmer()
        showCards(payments)
    }

    private fun hideShimmer() {
        with(binding) { shimmer.root.hide() }
    }

    private fun showShimmer() {
        with(binding) { shimmer.root.show() }
    }

    private fun showCards(list: List<BankCard>) {
        // Only bound cards are listed; "new card" entries enable the matching bind buttons instead.
        val cards = list.filter {
            // The bind buttons are enabled as a side effect while filtering. An entry that is
            // neither bound nor a new-card marker is dropped without effect. Example: [bound A,
            // new card, new Google Pay] keeps [A] and enables both bind buttons.
            when {
                it.isBindingBankCard -> true
                it.isNewBankCard -> {
                    binding.bankCardsPaymentsButtons.enableWebBind()
                    false
                }
                it.isNewGooglePay -> {
                    binding.bankCardsPaymentsButtons.enableGooglePayBind()
                    false
                }
                else -> false
            }
        }
        binding.bankCardsPaymentsButtons.setBankCards(cards)
        // With no bound card, the hints button is hidden because the terms it would open are shown
        // directly in the recycler.
        if (cards.isNotEmpty()) {
            binding.bankCardsHintsButton.visibility = View.VISIBLE
            binding.recycler.adapter = paymentsAdapter.apply { submitList(cards) }
        } else {
            binding.bankCardsHintsButton.visibility = View.GONE
            binding.recycler.adapter = termsAdapter
        }
    }

    private fun observePayments() = initPaymentsObservers()

    private fun handleError(exception: CustomException?, message: String) = createExceptionHandler(exception, message)

    private fun navigateToWebView(title: String) = launchPaymentWebView(title)

    /** The cards are fetched again and the selection follows the refreshed list. */
    private fun reloadCards() = viewModel.updateBankCards(true)

    override fun onGpayAction(tokenBase64: String) {
        binding.bankCardsPaymentsButtons.dismissBindSheet()
        viewModel.bindBankCardByGooglePay(tokenBase64)
    }

    /**
     * The result code is not inspected: any result closes the bind sheet and refreshes the cards
     * the same way reloadCards does.
     */
    override fun handleResultCode(resultCode: Int) {
        binding.bankCardsPaymentsButtons.dismissBindSheet()
        viewModel.updateBankCards(true)
    }
}
