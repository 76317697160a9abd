/*
 * Builds the gift card checkout screen on top of BaseDraftPaymentsFragment, handing it this
 * layout's views through overridden properties and answering its draft callbacks. The phone and
 * congratulation fields push user edits into GiftCardPaymentViewModel, and renderState writes the
 * collected view state back into them. A payment goes through the base class's draft flow: create
 * stores the draft id, and process either opens a payment web page or, like complete, shows the
 * result. A non-null gift card logs an analytics event, tells the view model, and routes to the
 * success screen; a null card shows the payment-failed sheet.
 */
package com.zalderia.ui.giftcard.giftcardpayment

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import app.payments2.BaseDraftPaymentsFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalderia.analytics.model.GiftCardParams
import com.zalderia.common.assets.widgets.TextInputLayoutWithRightAlignError
import com.zalderia.common.assets.widgets.loaders.SegmentedLoader
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.giftcard.CreatedGiftCard
import com.zalderia.staff.domain.models.payment.CompleteDraftResult
import com.zalderia.staff.domain.models.payment.CreateDraftResult
import com.zalderia.staff.domain.models.payment.ProcessDraftResult
import com.zalderia.ui.widgets.balance.BalanceCard
import com.zalderia.ui.widgets.payments.BonusesSwitcher
import com.zalderia.ui.widgets.payments.PaymentsPicker
import com.zalderia.ui.widgets.payments.PriceButton
import com.google.android.material.textfield.TextInputEditText
import app.ui.binding2.GiftCardPaymentBinding
import app.popup.showPaymentFailedBottomSheet
import app.analytics.events.GiftCardEvent
import app.analytics.events.PaymentTypeEvent
import app.lifecycle.launchOnStarted
import app.lifecycle.updateNavigationBarColor
import app.lifecycle.updateStatusBarColor
import app.permission.showKeyboard
import view.applyPhoneMask
import app.text.stripPhoneFormatting as normalizePhone

class GiftCardPaymentFragment :
    BaseDraftPaymentsFragment(R.layout.fragment_gift_card_payment) {

    /**
     * The view model is scoped to this fragment, so draftId and form state last only as long as
     * this screen.
     */
    override val viewModel: GiftCardPaymentViewModel by viewModels()
    private val binding by viewBinding(GiftCardPaymentBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateStatusBarColor(0)
        updateNavigationBarColor(0)
    }

    override val paymentMethod: PaymentTypeEvent get() {
        return PaymentTypeEvent.CLICK_CHANGE_PAYMENT_TYPE_ON_GIFT_CARD
    }

    override val picker: PaymentsPicker get() {
        return binding.giftCardPaymentPaymentsWidget
    }

    /**
     * The phone check runs first so the view model's validity flag is current before it is read;
     * an invalid phone focuses the phone field with the keyboard and returns false without running
     * the base checks.
     */
    override fun validateInput(): Boolean {
        viewModel.validatePhone()
        if (!viewModel.isPhoneValid()) {
            requireActivity().showKeyboard(binding.giftCardPaymentEditTextPhone)
            return false
        }
        return super.validateInput()
    }

    /**
     * The stored draft id is passed as the third argument, or -1 when no draft id has been set.
     */
    override fun onCompleteDraft(completeDraftResult: CompleteDraftResult) {
        val card = completeDraftResult.giftCard
        val chequeUrl = completeDraftResult.chequeUrl
        showGiftCardResult(
            card,
            chequeUrl,
            viewModel.draftId ?: -1
        )
    }

    /**
     * Keeps the draft id so the process and complete results can pass it on to the success screen.
     */
    override fun onCreateDraft(draftResult: CreateDraftResult) {
        viewModel.setDraftId(draftResult.draftId)
    }

    override fun onProcessDraft(processDraftResult: ProcessDraftResult) {
        // A non-empty formUrl means payment continues in a web page; an empty one means
        // processDraftResult already carries the final gift card (or null).
        if (processDraftResult.formUrl.isNotEmpty()) {
            onMessage(getString(R.string.payment_gift_card), processDraftResult.formUrl)
        } else {
            val card = processDraftResult.giftCard
            val chequeUrl = processDraftResult.chequeUrl
            showGiftCardResult(
                card,
                chequeUrl,
                viewModel.draftId ?: -1
            )
        }
    }

    override val analyticsScreen: PaymentTypeEvent get() {
        return PaymentTypeEvent.CLICK_APPLY_PAYMENT_TYPE_ON_GIFT_CARD
    }

    override val bonusesSwitcher: BonusesSwitcher get() {
        return binding.giftCardPaymentToggleSpendBonuses
    }

    override val emailInput: TextInputEditText get() {
        return binding.giftCardPaymentEmailEditText
    }

    override val emailLayout: TextInputLayoutWithRightAlignError get() {
        return binding.giftCardPaymentEmail
    }

    override val loader: SegmentedLoader get() {
        return binding.giftCardPaymentLoader
    }

    override val errorView: TextView get() {
        return binding.giftCardPaymentLogin
    }

    override val priceButton: PriceButton get() {
        return binding.giftCardPaymentButtonPay
    }

    override val balanceCard: BalanceCard get() {
        return binding.giftCardPaymentWidgetBonuses
    }

    override fun initViews() {
        initDraftViews()
        with(binding) {
            setupListeners(giftCardPaymentLayoutContainer)
            giftCardPaymentEditTextPhone.apply {
                applyPhoneMask()
                // Only edits made while the field is focused reach the view model, so setText
                // calls from renderState on an unfocused field are not echoed back as user input.
                doAfterTextChanged { text ->
                    if (isFocused) {
                        // The view model gets the phone with mask formatting stripped, not the
                        // displayed masked text.
                        viewModel.onPhoneChanged(normalizePhone(text.toString()))
                    }
                }
            }
            giftCardPaymentEditTextCongratulation.apply {
                // The counter starts at 0 before any text is typed or restored.
                updateCommentCounter(0)
                doAfterTextChanged { text ->
                    if (isFocused) {
                        viewModel.onCongratulationChanged(text.toString())
                        // updateCommentCounter turns a null length into 0.
                        updateCommentCounter(text?.length)
                    }
                }
            }
        }
    }

    override fun initObservers() {
        initDraftObservers()
        launchOnStarted {
            viewModel.getViewState().collect(::renderState)
        }
    }

    private fun renderState(state: GiftCardPaymentViewModel.GiftCardPaymentViewState) {
        state.also {
            with(binding) {
                it.form.run {
                    // While the user is typing, state is not pushed into the field except when it
                    // holds only the mask prefix and the state has a phone, so a prefilled number
                    // can replace an untouched mask without fighting the cursor.
                    if (giftCardPaymentEditTextPhone.isFocused) {
                        // While focused, only replace a field that still shows the bare mask prefix
                        if (phone.isNotEmpty()) {
                            if (giftCardPaymentEditTextPhone.text?.toString() == "+7 (") {
                                giftCardPaymentEditTextPhone.setText(phone)
                            }
                        }
                    } else {
                        // Unfocused, the field always mirrors the state, including an empty phone.
                        giftCardPaymentEditTextPhone.setText(phone)
                    }
                }
                // The error appears only once showErrors is set, so an invalid phone stays quiet
                // until errors are requested; otherwise any old error is cleared.
                if (!it.isPhoneValid && it.showErrors) {
                    giftCardPaymentPhone.showErrorMessage(getString(R.string.error_wrong_phone), false)
                } else {
                    giftCardPaymentPhone.setError(null)
                }
                val comment = it.form.congratulation
                // Text is replaced only when it differs, which avoids resetting the cursor and
                // re-running the listener on every state emission.
                if (comment != giftCardPaymentEditTextCongratulation.text.toString()) {
                    giftCardPaymentEditTextCongratulation.setText(comment)
                    updateCommentCounter(
                        giftCardPaymentEditTextCongratulation.text?.length
                    )
                }
            }
        }
    }

    private fun updateCommentCounter(length: Int?) {
        // For example, a 12-character comment shows the comment_size string formatted with 12.
        binding.giftCardPaymentTextSizeCongratulation.text = getString(R.string.comment_size, length ?: 0)
    }

    private fun showGiftCardResult(
        card: CreatedGiftCard?,
        chequeUrl: String?,
        paymentSum: Long
    ) {
        // A null card is treated as a failed payment, whichever draft callback produced it.
        if (card == null) {
            showPaymentFailedBottomSheet()
        } else {
            analytics.logEvent(
                GiftCardEvent.PAY_GIFT_CARD, GiftCardParams(
                    card.balance.toString(),
                    card.imageUrl
                )
            )
            // The view model is told of the payment before navigating to the success screen.
            viewModel.onGiftCardPaid()
            router.showGiftCardSuccess(
                card,
                chequeUrl,
                paymentSum
            )
        }
    }

    private val router get() = navigator

    private val analytics get() = screenTracker

    /**
     * Calls the base class's no-argument setupListeners; the single-argument overload below is a
     * different method.
     */
    private fun initDraftViews() = setupListeners()

    /** A tap on the screen's free space hides the keyboard. */
    private fun setupListeners(container: ViewGroup) = layoutClickListener(container)

    /** The payment goes on in the bank's page (or the SBP sheet) at url. */
    private fun onMessage(title: String, url: String) = launchPaymentWebView(title, url)

    companion object
}
