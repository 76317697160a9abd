package com.zalderia.ui.payment.topay

import app.analytics.events.PaymentTypeEvent
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.payments2.BaseDraftPaymentsFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalderia.common.assets.widgets.TextInputLayoutWithRightAlignError
import com.zalderia.common.assets.widgets.loaders.SegmentedLoader
import app.ui.binding2.QrPaymentToPayBinding as FragmentQrPaymentToPayBinding
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.payment.CompleteDraftResult
import com.zalderia.staff.domain.models.payment.CreateDraftResult
import com.zalderia.staff.domain.models.payment.PaymentType
import com.zalderia.staff.domain.models.payment.ProcessDraftResult
import com.zalderia.ui.widgets.balance.BalanceCard
import com.zalderia.ui.widgets.payments.BonusesSwitcher
import com.zalderia.ui.widgets.payments.PaymentsPicker
import com.zalderia.ui.widgets.payments.PriceButton
import com.google.android.material.textfield.TextInputEditText
import app.ui3.showFragmentSingleButtonDialog as showFragmentSingleButtonDialogDefaults
import com.zalderia.errors.ErrorCode
import loadable.handle as bindLoadable
import app.mapper.ErrorMapper
import app.fragment2.showMessageDialog
import ui.payment.qr.QrPaymentToPayFragmentArgs

class QrPaymentToPayFragment :
    BaseDraftPaymentsFragment(R.layout.fragment_qr_payment_to_pay) {

    /**
     * The factory receives the navigation arguments, so args must be readable when the view model
     * is first created. sum is turned into a Double and is null when absent or unparsable: "150.5"
     * gives 150.5, and "abc" gives null.
     */
    override val viewModel by viewModels<QrPaymentToPayViewModel> {
        QrPaymentToPayViewModel.QrPaymentToPayViewModelFactory(
            args.point,
            args.additionalInfo,
            args.sum?.toDoubleOrNull(),
            args.id,
            args.terminal,
            args.features
        )
    }
    private val binding by viewBinding(FragmentQrPaymentToPayBinding::bind)
    private val args: QrPaymentToPayFragmentArgs by navArgs()
    /**
     * These overrides give the base fragment this layout's widgets and analytics events. Each
     * getter reads binding on every access, so they only work while the view exists.
     */
    override val picker: PaymentsPicker get() = binding.paymentsPicker
    override val emailInput: TextInputEditText get() = binding.emailText
    override val emailLayout: TextInputLayoutWithRightAlignError get() = binding.emailInputLayout
    override val bonusesSwitcher: BonusesSwitcher get() = binding.bonusesToggle
    override val balanceCard: BalanceCard get() = binding.bonusesCard
    override val loader: SegmentedLoader get() = binding.loader
    override val errorView: TextView get() = binding.login
    override val priceButton: PriceButton get() = binding.priceButton
    override val analyticsScreen: PaymentTypeEvent
        get() = PaymentTypeEvent.CLICK_APPLY_PAYMENT_TYPE_ON_QR_PAYMENT
    override val paymentMethod: PaymentTypeEvent
        get() = PaymentTypeEvent.CLICK_CHANGE_PAYMENT_TYPE_ON_QR_PAYMENT


    override fun onResume() {
        super.onResume()

        // Clears any pull-to-refresh spinner left running when the user navigates away before the
        // delayed reset in onRefreshTriggered fires.
        binding.qrPaymentToPayRefreshLayout.isRefreshing = false
    }

    override fun initViews() {
        // Draft observers are set up before this fragment's own place and goods observers.
        initDraftObservers()

        viewModel.placeLiveData.observe(viewLifecycleOwner) {
            // A null place leaves the cheque header untouched, and place errors are deliberately
            // ignored.
            it.bindLoadable(
                onSuccess = { place ->
                    place?.let { binding.qrPaymentToPayCheque.setPlaceInfo(it.title, it.address.addressStreetAndHouse, it.currentBonus) }
                },
                onError = { }
            )
        }

        // Loading shows the loader and success hides it before filling the cheque, with null goods
        // treated as an empty list. Errors go to handleCustomException, which sends known codes to
        // showPaymentError.
        viewModel.goodsFlow.observe(viewLifecycleOwner) {
            it.bindLoadable(
                onSuccess = { goods ->
                    hideLoader()
                    binding.qrPaymentToPayCheque.setProducts(goods.orEmpty())
                },
                onLoading = {
                    enableLoader()
                },
                onError = { error ->
                    handleCustomException(error, onKnownError = { code -> showPaymentError(code) })
                }
            )
        }
    }

    override fun onCreateDraft(draftResult: CreateDraftResult) {
        // The built operation is kept on the view model because onProcessDraft and onCompleteDraft
        // later read qrPaymentOperation and pass it to the result screen. A null operation leaves
        // the cheque content unchanged.
        viewModel.qrPaymentOperation = viewModel.buildPaymentOperation(draftResult)

        viewModel.qrPaymentOperation?.let {
            binding.qrPaymentToPayCheque.setContent(it)
        }
    }

    override fun onProcessDraft(processDraftResult: ProcessDraftResult) {
        // A non-empty formUrl means the payment must be finished in a web form. An empty one means
        // the draft is already settled and the result screen opens directly.
        if (processDraftResult.formUrl.isNotEmpty()) {
            val url = getString(R.string.bill_payment)
            launchPaymentWebView(url, processDraftResult.formUrl)
        } else {
            // The first flag is true only when the selected card's qrPaymentType is
            // IN_RETAIL_POINT. A null selected card yields false.
            navigator.openQrPaymentResult(
                viewModel.selectedCard.value?.qrPaymentType == PaymentType.IN_RETAIL_POINT, viewModel.qrPaymentOperation, processDraftResult.confirmationCode, processDraftResult.chequeUrl
            )
        }
    }

    override fun onCompleteDraft(completeDraftResult: CompleteDraftResult) {
        // Unlike onProcessDraft, completion always reports false for the retail-point flag.
        navigator.openQrPaymentResult(
            false, viewModel.qrPaymentOperation, completeDraftResult.confirmationCode, completeDraftResult.chequeUrl
        )
    }

    private fun showPaymentError(errorCode: Int?) {
        val details = ErrorMapper.fromCode(errorCode)
        when (details) {
            // Only DRAFT_ALREADY_PAID gets a dialog whose button pops the back stack, returning
            // the user to scanning. Every other code, including null, falls through to the generic
            // message dialog.
            ErrorCode.DRAFT_ALREADY_PAID ->
                showFragmentSingleButtonDialogDefaults(
                    titleRes = ErrorMapper.toErrorResId(errorCode),
                    buttonTextRes = R.string.action_scan,
                    buttonAction = { findNavController().popBackStack() })
            else -> showMessageDialog(errorCode)
        }
    }

    override fun observeViewModel() {
        setupListeners()
        binding.container.layoutClickListener()
        // Pull-to-refresh is wired here rather than in initViews, alongside the other listeners.
        binding.qrPaymentToPayRefreshLayout.setOnRefreshListener { onRefreshTriggered() }
    }

    private fun onRefreshTriggered() {
        // The reload is fire-and-forget. The spinner is hidden after a fixed 1000 ms whether or
        // not loadExtraInfo has finished.
        viewModel.loadExtraInfo()
        // The layout is read once up front, so the delayed callback touches that view directly
        // instead of going through binding when it fires.
        val refreshLayout = binding.qrPaymentToPayRefreshLayout
        Handler(Looper.getMainLooper()).postDelayed({
            refreshLayout.isRefreshing = false
        }, 1000)
    }

}
