/*
 * Shows the result of a QR payment operation passed in the navigation arguments, as either a
 * successful-payment layout or an awaiting-payment layout with a receipt. initViews starts the
 * bonus card load and subscribes to three view model streams. The email stream validates and
 * prefills the cheque email field. The bonus card result seeds the email. The send result drives
 * the loader and a confirmation dialog. observeViewModel then picks the layout once, binds the
 * click handlers and passes every edit of the email field back to the view model. Both the back
 * press and the close icon lead to the payment success screen.
 */
package com.zalderia.ui.payment.operation

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.feedback2.AccountManager
import app.lifecycle.addBackPressedCallback as addOnBackPressedCallback
import app.payments2.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.QrPaymentOperationInfoBinding as FragmentQrPaymentOperationInfoBinding
import com.zalderia.patriot.R
import app.util2.formatDate
import app.util2.formatTime
import app.ui3.showFragmentInfoDialog as showCloseDialogDefaults
import app.ui.applyToolbarInsets
import loadable.handle as handleResource
import app.ui2.setLoginButton
import org.koin.core.component.inject
import gg.QrPaymentOperationFragmentArgs
import gg.QrPaymentOperationViewModel
import app.text.EmailValidator
import view.hide
import view.show
import web.WebNavigator
import java.util.Date

internal class QrPaymentOperationFragment : BaseFragment(R.layout.fragment_qr_payment_operation_info) {

    override val viewModel: QrPaymentOperationViewModel by viewModels()

    private val binding by viewBinding(FragmentQrPaymentOperationInfoBinding::bind)

    private val navArgs: QrPaymentOperationFragmentArgs by navArgs()

    /**
     * Lazy, so the navigation arguments are read on first use, when the fragment already has them.
     */
    private val operation by lazy { navArgs.operation }
    private val operationCode by lazy { navArgs.confirmationCode }
    private val chequeUrl by lazy { navArgs.chequeUrl }

    private val mAuthState: AccountManager by inject()
    /** The app's router; the name would otherwise resolve to the package `presenter`. */
    private val presenter get() = navigator
    private val webNavigator: WebNavigator by inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback removes itself before navigating, so it handles only one back press.
        addOnBackPressedCallback {
            remove()
            presenter.openPaymentSuccess()
        }
    }

    override fun onResume() {
        super.onResume()
        saveAndSetSoftInputMode()
    }

    override fun disableLoader() {
        with(binding) {
            loader.hide()
        }
    }

    override fun enableLoader() {
        with(binding) {
            loader.show()
        }
    }

    override fun initViews() {
        with(viewModel) {
            loadBonusCard()

            // The send button is enabled only while the current email passes validation. The field
            // is filled only while it is empty. Since setText fires the TextWatcher below, which
            // calls setEmail again, this check also stops that cycle once the field holds text.
            emailInput.observe(viewLifecycleOwner) { email ->

                val isEmailValid = validateEmail(email)

                binding.qrPaymentOperationInfoSendCheque.sendButton.isEnabled = isEmailValid

                with(binding.qrPaymentOperationInfoSendCheque.emailTextInputQrPayment) {
                    // Prefill the field only while the user has not typed anything yet
                    if (this.text.toString().isEmpty() && email.isNotEmpty()) {
                        setText(email)
                    }
                }
            }

            // If loading bonus cards fails, the email falls back to viewModel.email, but only for
            // an authorized user; otherwise the field is left untouched.
            bonusCards.observe(viewLifecycleOwner) { loadable ->
                loadable.handleResource(
                        onSuccess = this::initEmail,
                        onError = {
                            if (viewModel.isAuthorized()) {
                                setEmail(viewModel.email)
                            }
                        }
                )
            }

            // The loader is shown while the cheque email is sending and hidden on success, before
            // the dialog opens.
            sendEmailResult.observe(viewLifecycleOwner) { loadable ->
                loadable.handleResource(
                        onLoading = this@QrPaymentOperationFragment::enableLoader,
                        onSuccess = {
                            disableLoader()

                            showCloseDialogDefaults(
                                    title = getString(R.string.cheque_sent),
                                    message = getString(R.string.email_will_send)
                            )
                        },
                        onError = ::handleCustomException
                )
            }
        }
    }

    /**
     * When isCash is false, the successful layout is shown whatever leftToPay holds.
     */
    private val hasBonuses by lazy { navArgs.isCash }

    override fun observeViewModel() {

        layoutClickListener(binding.root)

        // The inline login prompt is hidden for a signed-in user.
        binding.loginText.isGone = mAuthState.isSignedIn()

        // A missing operation or a missing bonusesChanges counts as nothing left to pay. For
        // example, with hasBonuses true, leftToPay 150.0 selects the awaiting layout, while 0.0 or
        // null selects the successful one. The comparison is an exact match against 0.0.
        val leftToPay = operation?.bonusesChanges?.leftToPay ?: 0.0
        when {
            !hasBonuses -> showSuccessfulPayment()
            leftToPay != 0.0 -> showAwaitingPayment()
            else -> showSuccessfulPayment()
        }

        binding.root.applyToolbarInsets()

        with(binding) {
            closeIcon.setOnClickListener(::onCloseClick)

            qrPaymentOperationInfoSendCheque.openButton.setOnClickListener(::onChequeLinkClick)
            qrPaymentOperationInfoSendCheque.sendButton.setOnClickListener(::onSendEmailClick)

            // Every edit, including the setText prefill, is pushed to the view model, so the view
            // model always holds what the field shows.
            qrPaymentOperationInfoSendCheque.emailTextInputQrPayment.addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(s: Editable?) {
                    viewModel.setEmail(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            authButton.setOnClickListener(::onLoginClick)
            qrPaymentOperationInfoAuthButtonBottom.setOnClickListener(::onLoginBottomClick)
            loginText.setLoginButton(R.string.qr_payment_operation_login_without_bonuses) {
                presenter.openLogin()
            }
        }
    }

    private fun onCloseClick(view: View) {
        presenter.openPaymentSuccess()
    }

    private fun onChequeLinkClick(view: View) {
        // The open button sits in the send-cheque block, which showSuccessfulPayment makes visible
        // only for a non-empty chequeUrl.
        webNavigator.open(chequeUrl.orEmpty())
    }

    private fun onSendEmailClick(view: View) {
        // This sends the operation's own operationCode, not the confirmationCode argument shown in
        // the title area.
        viewModel.sendEmail(operation?.operationCode.toString())
    }

    private fun onLoginClick(view: View) {
        presenter.openLogin()
    }

    private fun onLoginBottomClick(view: View) {
        presenter.openLogin()
    }

    private fun fillChequeDetails() {
        with(binding) {
            qrPaymentOperationInfoCheque.setReceiptDetails(
                    organizationName = operation?.placeTitle,
                    address = operation?.placeAddress
            )

            // The receipt is dated with the device clock at render time. The copy replaces only
            // date and time before it is passed to the receipt view.
            val date = Date()
            operation?.copy(
                    date = date.formatDate(),
                    time = date.formatTime()
            )?.let(qrPaymentOperationInfoCheque::setContent)
        }
    }

    /**
     * The receipt is shown here, and the bottom login button appears only for a signed-out user.
     * The send-cheque block's visibility is not changed here.
     */
    private fun showAwaitingPayment() {
        with(binding) {
            qrPaymentOperationInfoCheque.show()

            successIcon.setImageResource(R.drawable.ic_info)
            title.text = getString(R.string.awaiting_payment)
            code.text = getString(R.string.operation_code, operationCode)

            qrPaymentOperationInfoAuthButtonBottom.isVisible = !mAuthState.isSignedIn()
        }

        fillChequeDetails()
    }

    /**
     * Take a signed-out user. With a non-empty chequeUrl, the email block and the top authButton
     * show. With a null or empty chequeUrl, only the bottom login button shows. A signed-in user
     * sees neither login button.
     */
    private fun showSuccessfulPayment() {
        with(binding) {
            qrPaymentOperationInfoCheque.hide()

            successIcon.setImageResource(R.drawable.ic_check_white_background_green_53)
            title.text = getString(R.string.payment_was_successful)
            code.text = getString(R.string.operation_code, operationCode)

            val shouldShowEmail = !chequeUrl.isNullOrEmpty()
            qrPaymentOperationInfoSendCheque.root.isVisible = shouldShowEmail

            authButton.isVisible = shouldShowEmail && !mAuthState.isSignedIn()
            qrPaymentOperationInfoAuthButtonBottom.isVisible = shouldShowEmail.not() && !mAuthState.isSignedIn()
        }
    }

    /**
     * The result is true only for a non-empty email that EmailValidator accepts. The empty check
     * runs first, so an empty field shows the required-field message rather than the format
     * message. A valid email clears any previous error.
     */
    private fun validateEmail(email: String): Boolean {
        var isError = false

        with(binding.qrPaymentOperationInfoSendCheque.emailLayout) {
            when {
                email.isEmpty() -> {
                    showErrorMessage(errorText = getString(R.string.error_hint_required_field), hideError = false)
                    isError = true
                }

                EmailValidator().isValid(email).not() -> {
                    showErrorMessage(errorText = getString(R.string.error_input_email), hideError = false)
                    isError = true
                }

                else -> {
                    clearError()
                }
            }
        }

        return !isError
    }
}
