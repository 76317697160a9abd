/*
 * Base fragment for screens that list the user's bank cards and payment options. It connects a
 * shared view model to optional picker and buttons widgets and to a Google Pay controller.
 * Subclasses call initPaymentsObservers to start loading and watching cards, setupPicker to attach
 * the adapter and start Google Pay, and setupPaymentsController to route activity results. A card
 * tap goes through the adapter into viewModel.selectCard, and the selected card comes back through
 * onCardSelected. Load, update and bind states toggle the loader and show close dialogs on errors.
 * A bind form URL opens a web view, whose result code reaches handleResultCode.
 */
package app.payments2

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.lifecycle.launchOnStarted
import app.mapper2.ParamsMapper
import app.payment.sbp.SbpPaymentBottomSheet
import app.payment.webview.ActivityResultListener
import app.ui3.showFragmentInfoDialog as showCloseDialogDefaults
import com.zalderia.patriot.R
import com.zalderia.staff.domain.exception.CustomException
import com.zalderia.staff.domain.models.extrapayment.BankCard
import com.zalderia.ui.main.MainActivity
import com.zalderia.ui.payment.PaymentWebViewActivity
import com.zalderia.ui.widgets.payments.PaymentsButtons
import com.zalderia.ui.widgets.payments.PaymentsPicker
import loadable.handle
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import payment.gpay.GooglePayController
import payment.viewmodel.BaseListPaymentsViewModel
import app.analytics.events.PaymentTypeEvent
import ui.payment.BankCardAdapter

abstract class BaseListPaymentsFragment(contentLayoutId: Int) : BaseFragment(contentLayoutId), KoinComponent {

    companion object

    /**
     * Null by default. Every use is null-safe, so a subclass that does not override these simply
     * skips the widget calls.
     */
    protected open val picker: PaymentsPicker? = null

    protected open val buttons: PaymentsButtons? = null

    override val viewModel: BaseListPaymentsViewModel by viewModels()

    /**
     * Lazy, so the adapter is built on first access, normally in setupPicker. Each tap first
     * tracks the tap with this screen's paymentMethod, then selects the card in the view model.
     */
    protected val paymentsAdapter by lazy {
        BankCardAdapter({
            screenTracker.track(paymentMethod, ParamsMapper.toPaymentTypeParams(it.qrPaymentType))
            viewModel.selectCard(it)
        })
    }

    protected val paymentsController by inject<GooglePayController>()

    abstract val paymentMethod: PaymentTypeEvent

    /**
     * Registered as a field initializer, so registration happens before the fragment starts, as
     * AndroidX requires. Only the result code is passed on; the returned intent data is not used.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleResultCode(result.resultCode)
    }

    /**
     * Clears the listener set in setupPaymentsController, so the activity stops forwarding results
     * to this fragment once its view is gone.
     */
    override fun onDestroyView() {
        (requireActivity() as? MainActivity)?.setActivityResultListener(null)
        super.onDestroyView()
    }

    /**
     * The returned lambda handles the exception captured here rather than its parameter. Network
     * errors show the connection-error dialog, and server errors show serverExceptionMessage.
     */
    protected fun createExceptionHandler(
        exception: CustomException?,
        serverExceptionMessage: String
    ): (CustomException) -> Unit = {
        handleCustomException(
            exception,
            onNetworkException = {
                showCloseDialogDefaults(
                    message = getString(R.string.error_connection),
                    buttonText = getString(R.string.action_close),
                    cancelable = true
                )
            },
            onServerException = {
                showCloseDialogDefaults(
                    message = serverExceptionMessage,
                    buttonText = getString(R.string.action_close),
                    cancelable = true
                )
            }
        )
    }

    protected fun initPaymentsObservers() {
        viewModel.updateIfNeeded(true)

        // Обработка результатов загрузки списка платежных средств
        launchOnStarted {
            // The picker receives the list before the subclass hook runs.
            viewModel.bankCardsFlow.collect { payments ->
                picker?.setCards(payments)
                onPaymentsLoaded(payments)
            }
        }

        launchOnStarted {
            // Null selections are dropped, so onCardSelected always receives a card.
            viewModel.selectedCard.collect { payment ->
                payment?.let {
                    onCardSelected(payment)
                }
            }
        }

        // Card-list errors go to the default handler, with no screen-specific message.
        viewModel.bankCardsResult.observe(viewLifecycleOwner) { loadable ->
            loadable.handle(
                onLoading = ::enableLoader,
                onSuccess = { onHideLoading() },
                onError = ::handleCustomException
            )
        }

        viewModel.updateState.observe(viewLifecycleOwner) { loadable ->
            loadable.handle(
                onLoading = ::enableLoader,
                onSuccess = { onHideLoading() },
                onError = createExceptionHandler(loadable.error, getString(R.string.error_cant_update_card))
            )
        }

        // On success, a non-empty formUrl opens a web view. Otherwise, code 0 dismisses the bind
        // sheet and reloads the cards. Anything else, including a null result, shows the
        // bind-failure dialog. For example, formUrl null with code 0 leads to the sheet being
        // dismissed and the list refreshed.
        viewModel.bindResult.observe(viewLifecycleOwner) { loadable ->
            loadable.handle(
                onLoading = ::enableLoader,
                onSuccess = { result ->
                    onHideLoading()
                    // если результат всё же открвается из WebView
                    if (!result?.formUrl.isNullOrEmpty()) {
                        launchPaymentWebView(getString(R.string.card_binding), result?.formUrl)
                    } else if (result?.code == 0) {
                        // надо закрыть bottom sheet
                        buttons?.dismissBindSheet()
                        viewModel.updateIfNeeded(true)
                    } else {
                        showCloseDialogDefaults(
                            message = getString(R.string.error_cant_bind_card),
                            buttonText = getString(R.string.action_close),
                            cancelable = true
                        )
                    }
                },
                onError = createExceptionHandler(loadable.error, getString(R.string.error_cant_bind_card))
            )
        }
    }

    protected fun setupPicker() {
        paymentsController.launchGPay(requireActivity(), ::onGpayAction)
        picker?.setAdapter(paymentsAdapter)
    }

    protected fun setupPaymentsController() {
        (requireActivity() as? MainActivity)?.setActivityResultListener(object : ActivityResultListener {
            // The loader is hidden for every request code before the result is handed to the
            // controller.
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                onHideLoading()
                paymentsController.handleActivityResult(requestCode, resultCode, data)
            }
        })
        paymentsController.prefetchGPay(requireActivity())
    }

    protected fun launchPaymentWebView(title: String, url: String? = null) {
        // if it's a SBP
        if (url != null && url.contains("qr.nspk")) {
            SbpPaymentBottomSheet.newInstance(url).show(parentFragmentManager, "tag")
            return
        }
        val intent = PaymentWebViewActivity.createIntent(requireContext(), title, url)
        activityResultLauncher.launch(intent)
    }

    /**
     * No-op by default; the picker has already been updated before this runs.
     */
    open protected fun onPaymentsLoaded(payments: List<BankCard>) {
        // Заглушка
    }

    /**
     * An override should call super to keep the picker's selection in sync.
     */
    open protected fun onCardSelected(paymentType: BankCard) {
        picker?.setSelectedPaymentMethod(paymentType)
    }

    abstract fun onGpayAction(tokenBase64: String)

    abstract fun handleResultCode(resultCode: Int)
}
