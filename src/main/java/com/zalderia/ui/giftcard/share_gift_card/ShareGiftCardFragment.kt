/*
 * Shows a gift card on a sharing screen, lets the user copy or share its link, and, only when a
 * non-empty cheque URL arrives in the navigation arguments, lets them open that cheque or email
 * it. The card, cheque URL and operation code come from the arguments. Three view-model streams
 * drive the screen: the email draft, the card state and the send result. Typed email text goes to
 * the view model through setEmail and returns on the draft stream, where it is validated to enable
 * the send button.
 */
package com.zalderia.ui.giftcard.share_gift_card

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.analytics.events.MainScreenEvent
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.utils.copyToClipboard
import app.ui.binding2.GiftCardSharingBinding as FragmentGiftCardSharingBinding
import com.zalderia.patriot.R
import com.zalderia.ui.widgets.cardwidget.GiftCardWidget
import app.ui3.showFragmentInfoDialog
import app.ui3.showTitledToast
import app.payments2.BaseFragment
import app.giftcard.share.ShareGiftCardFragmentArgs
import app.giftcard.share.ShareGiftViewModel
import loadable.handle as handleLoadable
import org.koin.core.component.inject
import services.SendGiftCardUseCase
import web.WebNavigator
import app.lifecycle.applyPageTransitions
import app.text.EmailValidator
import app.giftcard.share.email
import app.giftcard.share.initEmail

class ShareGiftCardFragment : BaseFragment(R.layout.fragment_gift_card_sharing) {

    override val viewModel: ShareGiftViewModel by viewModels()
    /** The view model under its getter's name; renamed on the JVM, where the property's getter has it. */
    @JvmName("shareGiftViewModel")
    private fun getViewModel() = viewModel

    private val binding: FragmentGiftCardSharingBinding by viewBinding(FragmentGiftCardSharingBinding::bind)
    private val args: ShareGiftCardFragmentArgs by navArgs()
    /**
     * Read from the navigation arguments on first use, not at construction.
     */
    private val giftCard by lazy { args.giftCard }
    private val chequeUrl by lazy { args.chequeUrl }
    private val operationCode by lazy { args.operationCode }
    /**
     * Lazy because requireContext throws until the fragment is attached, so the widget can only be
     * built once views are being set up.
     */
    private val giftCardWidget by lazy { GiftCardWidget(requireContext()) }
    private val webNavigator: WebNavigator by inject()
    private val sendUseCase: SendGiftCardUseCase by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyPageTransitions(0)
    }

    /**
     * Sets or clears the error on the email layout as well as returning the result, so each check
     * also updates what the user sees. An empty string gets the required-field message. A
     * non-empty string the validator rejects gets the email-format message.
     */
    private fun isEmailValid(text: String): Boolean = binding.giftCardSharingLayoutSendCheque.emailLayout.run {
        when {
            text.isEmpty() -> {
                showErrorMessage(getString(R.string.error_hint_required_field), false)
                false
            }
            !EmailValidator().isValid(text) -> {
                showErrorMessage(getString(R.string.error_input_email), false)
                false
            }
            else -> {
                clearError()
                true
            }
        }
    }

    override fun initViews() {
        with(getViewModel()) {
            // Each draft re-checks the send button. The draft is copied into the field only while
            // the field is empty. That setText fires the text watcher, which sends the same value
            // back. The field is then non-empty, so the loop stops after one round and never
            // overwrites what the user is typing.
            emailDraftLiveDataData.observe(viewLifecycleOwner) { emailDraft ->
                binding.giftCardSharingLayoutSendCheque.sendButton.isEnabled = isEmailValid(emailDraft)
                with(binding.giftCardSharingLayoutSendCheque.emailTextInputQrPayment) {
                    if (text.toString().isEmpty() && emailDraft.isNotEmpty()) {
                        setText(emailDraft)
                    }
                }
            }

            // A loaded card goes to initEmail. On failure, only an authorized user gets the view
            // model's email as the draft.
            cardStateLiveDataData.observe(viewLifecycleOwner) { state ->
                handleLoadable(
                    state,
                    onSuccess = this::initEmail,
                    onError = {
                        if (getViewModel().isAuthorized())
                            setEmail(getViewModel().email)
                    }
                )
            }

            // Loading shows the loader. Success hides it and confirms with a dialog, and failures
            // go to handleCustomException.
            sendResultLiveDataData.observe(viewLifecycleOwner) { state ->
                handleLoadable(
                    state,
                    onLoading = {
                        enableLoader()
                    },
                    onSuccess = {
                        onHideLoading()
                        showFragmentInfoDialog(
                            title = getString(R.string.cheque_sent),
                            message = getString(R.string.email_will_send)

                        )
                    },
                    onError = {
                        handleCustomException(it)
                    }
                )
            }
        }
    }

    /**
     * Builds the card widget and click listeners from the arguments. The view-model observers are
     * set up in initViews.
     */
    override fun observeViewModel() {
        with(giftCardWidget) {
            attachTo(binding.sharingCardContainer)
            setCardBackground(giftCard.imageUrl)
            // The balance is shown as a float with no animation, since this is its first display.
            updateBalance(giftCard.balance.toFloat(), withAnimation = false)
        }
        with(binding) {
            urlEditText.setText(giftCard.url)
            // Tapping the link field copies the URL and shows it in a toast.
            urlEditText.setOnClickListener {
                it.context?.copyToClipboard(giftCard.url)
                it.context?.showTitledToast(giftCard.url)
            }
            shareButton.setOnClickListener {
                screenTracker.track(MainScreenEvent.CLICK_SEND_GIFT_CARD_BUTTON_ON_SHARING_SCREEN)
                sendUseCase.send(giftCard.url)
            }
        }
        when {
            // A null or empty cheque URL hides the whole cheque section, so its buttons and email
            // watcher are never set up.
            chequeUrl.isNullOrEmpty() -> {
                binding.giftCardSharingLayoutSendCheque.root.isGone = true
            }
            else -> {
                with(binding.giftCardSharingLayoutSendCheque) {
                    root.isVisible = true
                    openButton.setOnClickListener {
                        // The elvis is needed because a delegated property is not smart-cast by
                        // the earlier null check.
                        webNavigator.open(chequeUrl ?: "")
                    }
                    sendButton.setOnClickListener {
                        getViewModel().sendEmail(operationCode.toString())
                    }

                    // Every edit is pushed to the view model, and its draft emission then
                    // re-validates through the observer in initViews.
                    binding.giftCardSharingLayoutSendCheque.emailTextInputQrPayment.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            p0: CharSequence?,
                            p1: Int,
                            p2: Int,
                            p3: Int
                        ) = Unit

                        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) =
                            Unit

                        override fun afterTextChanged(p0: Editable?) {
                            getViewModel().setEmail(p0.toString())
                        }
                    })
                }
            }
        }
    }
}
