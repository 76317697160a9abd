/*
 * Runs a payment screen around a server-side draft. Each value from createDraftDataFlow creates a
 * draft. Clicking the price button, or receiving a GPay token, processes it. RESULT_OK or the
 * "BottomSbpFragment" fragment result completes it. Every stage's loading, success and error
 * states come in as LiveData and are routed to a loader, an open hook for subclasses and an error
 * path. State flows drive the bonus, balance, login and email widgets. Subclasses supply the
 * views, and initDraftObservers and setupListeners are not called in this class, so nothing is
 * wired until a subclass calls them.
 */
package app.payments2

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.analytics.events.PaymentTypeEvent
import app.lifecycle.launchOnStarted
import app.mapper2.ParamsMapper
import app.permission.hideKeyboard
import app.permission.showKeyboard
import app.text.EmailValidator
import app.ui2.setLoginButton
import app.ui3.showFragmentDialogWithMessages as showFragmentDialogWithMessagesDefaults
import com.zalderia.common.assets.widgets.TextInputLayoutWithRightAlignError
import com.zalderia.common.assets.widgets.loaders.SegmentedLoader
import com.zalderia.patriot.R
import com.zalderia.staff.domain.exception.CustomException
import com.zalderia.staff.domain.models.extrapayment.BankCard
import com.zalderia.staff.domain.models.payment.CompleteDraftResult
import com.zalderia.staff.domain.models.payment.CreateDraftResult
import com.zalderia.staff.domain.models.payment.PaymentType
import com.zalderia.staff.domain.models.payment.ProcessDraftResult
import com.zalderia.staff.domain.models.payment.StoreBalance
import com.zalderia.ui.widgets.balance.BalanceCard
import com.zalderia.ui.widgets.payments.BonusesSwitcher
import com.zalderia.ui.widgets.payments.PriceButton
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.flow.filter
import loadable.handle as handleResource
import org.koin.core.component.KoinComponent
import payment.viewmodel.BaseDraftPaymentsViewModel
import view.hide
import view.show

abstract class BaseDraftPaymentsFragment(layoutId: Int) : BaseListPaymentsFragment(layoutId),
    KoinComponent {

    // region ViewModel
    override val viewModel: BaseDraftPaymentsViewModel by viewModels()
    // endregion

    // region Abstract
    abstract val analyticsScreen: PaymentTypeEvent
    // endregion

    // region Protected
    protected abstract val bonusesSwitcher: BonusesSwitcher
    protected abstract val emailInput: TextInputEditText
    protected abstract val emailLayout: TextInputLayoutWithRightAlignError
    protected abstract val loader: SegmentedLoader
    protected abstract val errorView: TextView
    protected abstract val priceButton: PriceButton
    protected abstract val balanceCard: BalanceCard
    // endregion

    // region Open
    protected open fun enablePaymentLoader() {
        // Actions are hidden first so a cancel button left by an earlier cancelable loader does
        // not stay on the plain payment loader; onHideLoading undoes the picker change by passing
        // false.
        loader.hideActions()
        loader.show()
        loader.setText(R.string.payment_in_process)
        requireActivity().hideKeyboard()
        picker?.setSecondActionVisible()
    }

    protected open fun enableCancelablePaymentLoader() {
        enablePaymentLoader()
        // The cancel option is only offered when other accounts exist to switch to, and it appears
        // only after a 5000 ms delay.
        if (viewModel.hasAvailableAccounts()) {
            Handler(Looper.getMainLooper()).postDelayed({
                // The delayed runnable can fire after the fragment is detached, so the loader is
                // touched only while it is still added.
                if (isAdded) {
                    loader.setAdditionalText(R.string.payment_cancel_message)
                    loader.showButton(R.string.payment_cancel_button) {
                        // cancel some processing
                        viewModel.cancelProcessing()

                        // cancel pending requests
                        viewModel.cancelPendingRequests()

                        // hide loading
                        onHideLoading()

                        // show list with bank cards
                        picker?.showBankCards()
                    }
                }
            }, 5000)
        }
    }

    /**
     * Called from the completeDraftResult observer only on success with a non-null result; the
     * loader is not hidden there, so an override decides what follows.
     */
    protected open fun onCompleteDraft(completeDraftResult: CompleteDraftResult) {
        // empty
    }

    /**
     * Called on create-draft success after the loader is hidden and before the price button shows
     * the draft total.
     */
    protected open fun onCreateDraft(draftResult: CreateDraftResult) {
        // empty
    }

    protected open fun onProcessDraft(processDraftResult: ProcessDraftResult) {
        // empty
    }

    /**
     * A null spendBonus leaves the switcher in its current state instead of resetting it.
     */
    protected open fun renderRequestState(state: BaseDraftPaymentsViewModel.CreateDraftRequestState) {
        state.spendBonus?.let { bonusesSwitcher.setSwitcherState(it) }
    }
    // endregion

    // region LifeCycle
    override fun onResume() {
        super.onResume()
        // Any draft state is reset on every resume, including a return from an external payment
        // screen.
        viewModel.resetCreateDraft()
    }

    override fun onStart() {
        super.onStart()
        saveAndSetSoftInputMode()
    }

    override fun handleResultCode(resultCode: Int) {
        // Any other result code is ignored, leaving the draft processed but not completed.
        if (resultCode == Activity.RESULT_OK) {
            viewModel.completePayment()
        }
    }

    override fun onGpayAction(tokenBase64: String) {
        // The GPay token is passed to processDraft, while the other payment types call it with no
        // argument.
        viewModel.processDraft(tokenBase64)
    }
    // endregion

    // region Loaders
    override fun onHideLoading() {
        // Reverses both loaders: hides the loader and its buttons and turns the picker's second
        // action off.
        loader.hide()
        loader.hideActions()
        picker?.setSecondActionVisible(false)
    }

    /**
     * Same steps as enablePaymentLoader, but with generic loading text; it is used while a draft
     * is being created.
     */
    override fun enableLoader() {
        loader.hideActions()
        loader.show()
        loader.setText(R.string.loading)
        requireActivity().hideKeyboard()
        picker?.setSecondActionVisible()
    }
    // endregion

    // region PickerCallbacks
    override fun onCardSelected(paymentType: BankCard) {
        super.onCardSelected(paymentType)
        // Rebinds the price button to the chosen card's payment type, which may be null and then
        // hides the button.
        bindPaymentType(paymentType.qrPaymentType)
    }
    // endregion

    // region ViewModel
    protected fun initDraftObservers() {
        initPaymentsObservers()

        // Any result under this key completes the payment, and the bundle is ignored.
        setFragmentResultListener("BottomSbpFragment") { _, _ ->
            viewModel.completePayment()
        }

        launchOnStarted {
            viewModel.debouncedWidgetState.collect(::renderRequestState)
        }

        launchOnStarted {
            viewModel.widgetsState.collect(::renderWidgetsState)
        }

        launchOnStarted {
            viewModel.balancesFlow.collect(::bindBalance)
        }

        launchOnStarted {
            // A null selection is skipped, so the view model keeps the last non-null payment type.
            viewModel.selectedCard.collect {
                // save current in VM
                if (it != null) {
                    viewModel.setPaymentType(it.qrPaymentType)
                }
            }
        }

        launchOnStarted {
            // Empty values are filtered out so they never wipe what the user typed. The text is
            // only set while the field is unfocused so it cannot overwrite typing in progress.
            // setText fires afterTextChanged, which writes the same value back through setEmail.
            viewModel.emailFlow
                .filter { it.isNotEmpty() }
                .collect {
                    if (!emailInput.isFocused) {
                        // init email
                        emailInput.setText(it)
                    }
                }
        }

        // A successful login marks the session as temporarily authorized and refreshes; login
        // errors are ignored here.
        mainViewModel.loginResult.observe(viewLifecycleOwner) {
            it.handleResource(
                onSuccess = {
                    viewModel.setTempAuthorized(true)
                    viewModel.onUpdate()
                },
                onError = { }
            )
        }

        launchOnStarted {
            // Every emission starts a new draft request, so repeated data means repeated requests.
            viewModel.createDraftDataFlow.collect {
                viewModel.createDraft(it)
            }
        }

        // Loading, success and error handlers are passed to handleResource positionally, in that
        // order.
        viewModel.createDraftResult.observe(viewLifecycleOwner) { loadable ->
            loadable.handleResource(
                {
                    enableLoader()
                },
                {
                    onHideLoading()
                    it?.let {
                        onCreateDraft(it)
                        priceButton.setPrice(it.total)
                    }
                },
                {
                    handleCustomException(it)
                }
            )
        }

        // Processing uses the non-cancelable payment loader, and its errors go through
        // showPaymentError.
        viewModel.processDraftResult.observe(viewLifecycleOwner) { loadable ->
            loadable.handleResource(
                {
                    enablePaymentLoader()
                },
                {
                    onHideLoading()
                    it?.let {
                        onProcessDraft(it)
                    }
                },
                {
                    showPaymentError(it)
                }
            )
        }

        // Completion loading gets the delayed cancel button; success leaves the loader as is.
        viewModel.completeDraftResult.observe(viewLifecycleOwner) { loadable ->
            loadable.handleResource(
                {
                    enableCancelablePaymentLoader()
                },
                {
                    it?.let {
                        onCompleteDraft(it)
                    }
                },
                {
                    showPaymentError(it)
                }
            )
        }
    }
    // endregion

    // region View
    protected fun setupListeners() {
        setupPicker()

        emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = Unit

            // Validation errors are shown only while the field is focused, so programmatic setText
            // does not flag an error. The view model receives every change regardless.
            override fun afterTextChanged(s: Editable?) {
                if (emailInput.isFocused) {
                    validateEmail(emailLayout, s.toString())
                }
                viewModel.setEmail(s.toString())
            }
        })

        // Without bonus payment the switch gets no listener, so toggling it never changes
        // authorization.
        if (viewModel.isBonusPaymentAvailable()) {
            bonusesSwitcher.setOnSwitchListener {
                viewModel.setAuthorized(it)
            }
        }
    }

    private fun renderWidgetsState(state: BaseDraftPaymentsViewModel.WidgetsState) {
        // The balance card and login prompt visibility come straight from the state flags. The
        // login button is rebound on every emission.
        balanceCard.isVisible = state.isWidgetBonusesVisible
        errorView.isVisible = state.isLoginTextVisible

        errorView.setLoginButton(
            loginTitle = state.loginTextRes,
            loginListener = { navigator.navigateToLogin() }
        )

        bonusesSwitcher.setSwitcherVisibleEnabled(
            isVisible = state.isWidgetSpendBonusVisible,
            isSwitchEnabled = state.isWidgetSpendBonusEnabled
        )
    }

    /**
     * A null type hides the price button and leaves its previous click listener in place.
     */
    protected fun bindPaymentType(paymentType: PaymentType?) {
        if (paymentType == null) {
            priceButton.isVisible = false
            return
        } else {
            priceButton.isVisible = true
        }

        when (paymentType) {
            PaymentType.GOOGLE -> {
                // Each payment type picks a button style number and its click handler. Any type
                // not listed falls to the else branch with style 0.
                priceButton.setButtonType(2)
                priceButton.setOnClickListener { onGooglePayClick(paymentType, it) }
            }

            PaymentType.SBP_QR -> {
                priceButton.setButtonType(3)
                priceButton.setOnClickListener { onSbpQrClick(paymentType, it) }
            }

            PaymentType.IN_RETAIL_POINT -> {
                priceButton.setButtonType(4)
                priceButton.setOnClickListener { onRetailPointClick(paymentType, it) }
            }

            else -> {
                priceButton.setButtonType(0)
                priceButton.setOnClickListener { onRetailPointClickAlt(paymentType, it) }
            }
        }
    }

    protected open fun validateInput(): Boolean {
        // An empty email also fails here, because validateEmail returns false for "". The keyboard
        // then opens on the field.
        if (!validateEmail(emailLayout, emailInput.text.toString())) {
            requireActivity().showKeyboard(emailInput)
            return false
        }
        return true
    }

    private fun onGooglePayClick(type: PaymentType, _view: View) {
        // The click is tracked before validation, so invalid attempts are counted too. Only GOOGLE
        // sets up the payments controller; the other handlers call processDraft directly.
        screenTracker.trackEvent(analyticsScreen, ParamsMapper.toPaymentTypeParams(type))
        if (validateInput()) {
            setupPaymentsController()
        }
    }

    private fun onSbpQrClick(type: PaymentType, _view: View) {
        screenTracker.trackEvent(analyticsScreen, ParamsMapper.toPaymentTypeParams(type))
        if (validateInput()) {
            viewModel.processDraft()
        }
    }

    private fun onRetailPointClick(type: PaymentType, _view: View) {
        screenTracker.trackEvent(analyticsScreen, ParamsMapper.toPaymentTypeParams(type))
        if (validateInput()) {
            viewModel.processDraft()
        }
    }

    private fun onRetailPointClickAlt(type: PaymentType, _view: View) {
        screenTracker.trackEvent(analyticsScreen, ParamsMapper.toPaymentTypeParams(type))
        if (validateInput()) {
            viewModel.processDraft()
        }
    }

    private fun showPaymentError(customException: CustomException) {
        onHideLoading()
        // With other accounts available, the user gets a dialog whose positive button drops
        // pending requests and reopens the card list. The negative button only closes it.
        // Otherwise the exception is handled generically.
        if (viewModel.hasAvailableAccounts()) {
            showFragmentDialogWithMessagesDefaults(
                titleRes = R.string.payment_was_unsuccessful,
                messageRes = R.string.payment_change_message,
                positiveTextRes = R.string.payment_cancel_button,
                negativeTextRes = R.string.action_cancel,
                positiveAction = {
                    // reject purchase by cancel pending requests
                    viewModel.cancelPendingRequests()
                    // show list with bank cards
                    picker?.showBankCards()
                },
                negativeAction = {
                })
        } else {
            handleCustomException(customException)
        }
    }

    private fun validateEmail(
        inputLayout: TextInputLayoutWithRightAlignError,
        text: String
    ): Boolean {
        // Results: "" clears the error and returns false; text that EmailValidator accepts clears
        // it and returns true; anything else shows the input error and returns false.
        return when {
            // an empty email clears the error but is not accepted
            text.isEmpty() -> {
                inputLayout.clearError()
                false
            }

            EmailValidator().isValid(text) -> {
                inputLayout.clearError()
                true
            }

            else -> {
                inputLayout.showErrorMessage(
                    getString(R.string.error_input_email),
                    false
                )
                false
            }
        }
    }
    // endregion

    private fun bindBalance(balances: List<StoreBalance>) {
        // The whole balance list is handed to the card on each emission of balancesFlow.
        balanceCard.setBalances(balances, true)
    }
}
