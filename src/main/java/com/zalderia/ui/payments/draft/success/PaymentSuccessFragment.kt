/*
 * Shows the screen after a payment succeeds and lets the user email the cheque or open it by URL.
 * The chequeUrl and operationCode come from navigation arguments. Typed email text goes into
 * PaymentSuccessViewModel through setEmail, and its email3 LiveData comes back to validate the
 * address, enable the send-again button and fill an empty field. A send request calls sendEmail
 * with the operation code. The sendEmailResult2 state then drives the progress bar, the button
 * state, a confirmation dialog or error handling.
 */
package com.zalderia.ui.payments.draft.success

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.payments2.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.PaymentSuccessBinding as FragmentPaymentSuccessBinding
import com.zalderia.patriot.R
import app.ui3.showFragmentInfoDialog as showCloseDialogDefaults
import app.analytics.events.MainScreenEvent
import app.ui.applyToolbarInsets
import loadable.handle as invoke
import org.koin.core.component.get
import payment.success.PaymentSuccessFragmentArgs
import payment.success.PaymentSuccessViewModel
import app.text.EmailValidator
import view.disable
import view.enable
import view.hide
import view.show
import web.WebNavigator

class PaymentSuccessFragment :
    BaseFragment(R.layout.fragment_payment_success) {

    /**
     * ownerProducer returns this fragment, so the view model is scoped to this screen and is not
     * shared with a parent or the activity.
     */
    override val viewModel: PaymentSuccessViewModel by viewModels(ownerProducer = { this })

    private val binding by viewBinding(FragmentPaymentSuccessBinding::bind)

    private val navArgs: PaymentSuccessFragmentArgs by navArgs()

    /**
     * Resolved through Koin only on first access, which happens when the cheque is opened.
     */
    private val analytics by lazy { get<WebNavigator>() }

    override fun observeViewModel() = with(binding) {
        container.layoutClickListener()

        root.applyToolbarInsets()

        // This inner send button stays hidden; emailing goes through paymentSuccessSendChequeAgain
        // instead.
        paymentSuccessSendCheque.sendButton.hide()

        // Without a cheque link there is nothing to send or open
        if (navArgs.chequeUrl.orEmpty().isEmpty()) {
            paymentSuccessSendCheque.root.hide()
            paymentSuccessSendChequeAgain.hide()
        }

        paymentSuccessSendCheque.emailTextInputQrPayment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each edit sends the whole text to the view model; setText in the email3 observer
            // also fires this watcher.
            override fun afterTextChanged(s: Editable?) {
                viewModel.setEmail(s.toString())
            }
        })

        closeIcon.setOnClickListener(::onBackClick)

        paymentSuccessSendChequeAgain.setOnClickListener(::onSendChequeClick)

        paymentSuccessSendCheque.openButton.setOnClickListener(::onOpenChequeClick)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first, each time the fragment becomes visible.
        saveAndSetSoftInputMode()
    }

    override fun initViews() = with(viewModel) {
        email3.observe(viewLifecycleOwner) { text ->
            binding.paymentSuccessSendChequeAgain.isEnabled = validateEmail(text)
            binding.paymentSuccessSendCheque.emailTextInputQrPayment.apply {
                // Fills the field only when it is empty and the value is not, so typed text is
                // never overwritten. After one setText the field is no longer empty, which stops
                // the watcher and observer from feeding each other again.
                if (this.text.toString().isEmpty() && text.isNotEmpty()) {
                    setText(text)
                }
            }
        }
        // Loading disables the send-again button so a second request cannot start; both success
        // and error enable it again.
        sendEmailResult2.observe(viewLifecycleOwner) { value ->
            value.invoke(
                onLoading = {
                    onShowLoading()
                    binding.paymentSuccessSendChequeProgress.show()
                    binding.paymentSuccessSendChequeAgain.disable()
                },
                onSuccess = {
                    onHideLoading()
                    binding.paymentSuccessSendChequeProgress.hide()
                    binding.paymentSuccessSendChequeAgain.enable()
                    showCloseDialogDefaults(
                        getString(R.string.cheque_sent),
                        getString(R.string.email_will_send),
                    )
                },
                onError = {
                    binding.paymentSuccessSendChequeProgress.hide()
                    binding.paymentSuccessSendChequeAgain.enable()
                    handleCustomException(it)
                }
            )
        }
    }

    /** A tap on the screen's free space hides the keyboard. */
    private fun ViewGroup.layoutClickListener() = layoutClickListener(this)

    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }

    private fun onSendChequeClick(view: View) {
        screenTracker.track(MainScreenEvent.CLICK_HOT_OFFERS_SEND_CHECK_ON_SUCCESS_SCREEN)
        // The operation code from the navigation args is passed as a string to name which
        // payment's cheque is emailed.
        viewModel.sendEmail(navArgs.operationCode.toString())
    }

    private fun onOpenChequeClick(view: View) {
        screenTracker.track(MainScreenEvent.CLICK_HOT_OFFERS_OPEN_CHECK_ON_SUCCESS_SCREEN)
        // orEmpty passes an empty string when chequeUrl is null; in that case observeViewModel has
        // already hidden the cheque block with this button.
        analytics.open(navArgs.chequeUrl.orEmpty())
    }

    private fun validateEmail(email: String): Boolean {
        val emailLayout = binding.paymentSuccessSendCheque.emailLayout
        // The checks run in order, so an empty string shows the required-field error without ever
        // reaching EmailValidator.
        return when {
            email.isEmpty() -> getString(R.string.error_hint_required_field).run {
                emailLayout.showErrorMessage(this, doScrollTo = false)
                false
            }
            !EmailValidator().isValid(email) -> getString(R.string.error_input_email).run {
                emailLayout.showErrorMessage(this, doScrollTo = false)
                false
            }
            else -> {
                // The error is cleared only here, so it stays visible until the text passes both
                // checks.
                emailLayout.clearError()
                true
            }
        }
    }
}
