/*
 * Shows a scannable code image with a countdown timer, arrows to switch between code variants, a
 * payment picker, a subscription banner and a one-time special offer dialog. The fragment builds
 * BarcodeViewModel from the display density and the optional gift card in its navigation
 * arguments. initObservers then maps each view model stream onto views, while button clicks call
 * back into the view model. Lifecycle callbacks tell the view model when the screen starts and
 * stops. They also raise window brightness to full on resume and put the saved value back on
 * pause.
 */
package com.zalderia.ui.qrcode.barcode

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.analytics.events.MainScreenEvent
import app.analytics.events.PaymentTypeEvent
import app.analytics.events.AnalyticsTracker
import org.koin.core.component.inject
import app.ui.giftcard.BarcodeFragmentArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.specialoffers.SpecialOffersItem
import com.zalderia.staff.domain.models.subscription.SubscriptionPercent
import com.zalderia.ui.main.MainActivity
import com.zalderia.ui.widgets.payments.PaymentsPicker
import app.ui.binding2.BarcodeBinding as FragmentBarcodeBinding
import app.ui3.showFragmentConfirmDialog
import app.lifecycle.launchOnStarted
import app.lifecycle.clearTransitions as setupFragment
import app.payments2.BaseListPaymentsFragment
import view.hide
import view.makeTextClickable
import view.show

class BarcodeFragment : BaseListPaymentsFragment(R.layout.fragment_barcode) {

    private val binding by viewBinding(FragmentBarcodeBinding::bind)
    private val args: BarcodeFragmentArgs by navArgs()
    /**
     * Created lazily on first access, so the factory reads the density and navigation arguments
     * only once the fragment is attached.
     */
    private val viewModelDelegate by viewModels<BarcodeViewModel> {
        BarcodeViewModel.BarcodeViewModelFactory(
            scale = displayDensity,
            giftCard = args.giftCard
        )
    }

    /**
     * Holds the window brightness captured just before it is forced to full; it stays null until
     * the first resume, and while it is null restoreBrightness changes nothing.
     */
    private var savedBrightness: Float? = null
    private val viewScreenTracker: AnalyticsTracker by inject()

    /** The bank card binding page, under [title]. */
    private fun openCardBinding(title: String) = launchPaymentWebView(title)

    /**
     * Falls back to 1f when the fragment has no activity, so the view model factory then gets a
     * scale of 1 instead of the real density.
     */
    private val displayDensity: Float
        get() = activity?.application?.resources?.displayMetrics?.density ?: 1f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupFragment()
    }

    override fun onGpayAction(tokenBase64: String) {
       viewModelDelegate.payWithGooglePay(tokenBase64)
    }

    override val paymentMethod get() = PaymentTypeEvent.CLICK_CHANGE_PAYMENT_TYPE_ON_BONUSES

    override val picker: PaymentsPicker get() = binding.barcodePaymentsWidget
    /**
     * The result code itself is ignored; any result simply reloads the payment list, for example
     * after returning from card binding.
     */
    override fun handleResultCode(resultCode: Int) {
        viewModelDelegate.loadPayments()

    }

    /**
     * Brightness is restored before super.onPause so the window gets its previous value back as
     * soon as the screen leaves the foreground.
     */
    override fun onPause() {
        restoreBrightness()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        dimScreenBrightness()
    }

    /**
     * The view model is told the screen started before data is refreshed; onStop reverses this
     * with onScreenStopped.
     */
    override fun onStart() {
        super.onStart()
        viewModelDelegate.onScreenStarted()
        viewModelDelegate.refreshData()
    }

    override fun onStop() {
        viewModelDelegate.onScreenStopped()
        super.onStop()
    }

    // region ==================== Initialization ====================

    override val viewModel: BarcodeViewModel get() = viewModelDelegate

    /**
     * Ending the loading state only hides the picker's first action.
     */
    override fun onHideLoading() {
        binding.barcodePaymentsWidget.setFirstActionVisible(false)
    }

    override fun onShowLoading() {
        binding.barcodePaymentsWidget.showLoading()
    }

    override fun initObservers() {
        initPaymentsObservers()

        // Each delta is inserted into the barcode_time template, then the same delta text is made
        // clickable in the accent colour.
        launchOnStarted {
            viewModelDelegate.deltaFlow.collect { delta ->
                binding.barcodeTimer.text = String.format(getString(R.string.barcode_time), delta)
                binding.barcodeTimer.makeTextClickable(
                    delta,
                    ContextCompat.getColor(requireContext(), R.color.colorAccent),
                    false, false
                )
            }
        }

        launchOnStarted {
            // Values 0 and 2 each hide one arrow so switching can only go the other way; 1 shows
            // both, and any other value leaves the arrows as they were.
            viewModelDelegate.codeTypeFlow.collect { codeType ->
                when (codeType) {
                    0 -> {
                        binding.barcodeArrowLeft.hide()
                        binding.barcodeArrowRight.show()
                    }

                    1 -> {
                        binding.barcodeArrowLeft.show()
                        binding.barcodeArrowRight.show()
                    }

                    2 -> {
                        binding.barcodeArrowLeft.show()
                        binding.barcodeArrowRight.hide()
                    }
                }
            }
        }

        launchOnStarted {
            viewModelDelegate.subscriptionPercentFlow.collect { percentValue ->
                renderBannerSubscription(percentValue)
            }
        }

        launchOnStarted {
            // A null bitmap is skipped, so the previously shown image stays in place.
            viewModelDelegate.bitmapFlow.collect { bitmap ->
                bitmap?.let { binding.viewPager.setImageBitmap(it) }
            }
        }
        // This LiveData is tied to the view lifecycle, and its observer is removed after the first
        // delivery in showSpecialOffersData.
        viewModelDelegate.specialOffersFlow.observe(viewLifecycleOwner) { specialOffers ->
            showSpecialOffersData(specialOffers)
        }

        launchOnStarted {
            // GONE, not INVISIBLE, is used so hidden timer and picker take no layout space.
            viewModelDelegate.visibilityStateFlow.collect { state ->
                binding.barcodeTimer.visibility = if (state.timer) View.VISIBLE else View.GONE
                binding.barcodePaymentsWidget.visibility =
                    if (state.paymentWidget) View.VISIBLE else View.GONE
                binding.barcodePaymentsWidget.setGooglePayAvailable(state.googlePay)
                binding.barcodePaymentsWidget.setNewCardAvailable(state.newCard)
            }
        }
    }


    override fun initViews() {
        setupPicker()
        val isGiftCard = args.giftCard != null
        // The gift card title is set only when the host activity is MainActivity; otherwise the
        // toolbar keeps its title.
        if (isGiftCard) {
            (activity as? MainActivity)?.setToolbarTitle(R.string.gift_card)
        }
        // The description depends on the feature flag, not on whether a gift card was passed.
        binding.descriptionText.setText(
            if (viewModelDelegate.isFeatureEnabled) R.string.qr_giftcard else R.string.info_qr
        )
        // switchCode receives a step of -1 or +1; the new code type then comes back through
        // codeTypeFlow and updates the arrows.
        binding.barcodeArrowLeft.setOnClickListener {
            viewModelDelegate.switchCode(-1)
        }

        binding.barcodeArrowRight.setOnClickListener {
            viewModelDelegate.switchCode(1)
        }
        binding.barcodePaymentsWidget.setOnAddBankCardButtonClickListener {
            this.openCardBinding(getString(R.string.card_binding))
        }
        binding.barcodePaymentsWidget.setOnAddGooglePayButtonClickListener {
            this.setupPaymentsController()
        }
    }

    // endregion

    // region ==================== Formatting & Helpers ====================

    /**
     * Переход на экран спеспредложений
     */
    private fun goToSpecialOffer() {
        // Nothing happens when there is no current offer or it has no id; the id is widened to
        // Long for navigation.
        viewModelDelegate.getSpecialOffer()?.id?.let { navigator.openSpecialOffer(it.toLong()) }
    }

    // endregion

    // region ==================== Click Handlers ====================

    private fun renderBannerSubscription(percentValue: SubscriptionPercent?) {
        // Both dividers are shown or hidden together with the banner, so they never appear around
        // an empty slot.
        if (percentValue != null) {
            binding.subscriptionBanner.apply {
                root.show()
                percentText.text = getString(R.string.percent_value, percentValue.current)
                morePercentText.text =
                    getString(R.string.subscription_get_more_value, percentValue.max)
                detailedButton.setOnClickListener { onBannerClick(it) }
            }
            binding.topDivider.show()
            binding.bottomDivider.show()
        } else {
            binding.topDivider.hide()
            binding.bottomDivider.hide()
            binding.subscriptionBanner.root.hide()
        }
    }

    /**
     * Observers are removed even when the value is null, so a null first emission means this view
     * never shows the offer dialog.
     */
    private fun showSpecialOffersData(specialOffers: SpecialOffersItem?) {
        specialOffers?.run {
            // The negative action is empty, so cancelling only dismisses the dialog.
            showFragmentConfirmDialog(
                message = getString(R.string.special_offers_birthday_promotion_is_available),
                positiveText = getString(R.string.action_activate),
                negativeText = getString(R.string.action_cancel),
                positiveAction = ::goToSpecialOffer,
                negativeAction = { }
            )
        }
        // The dialog is shown once per view
        viewModelDelegate.specialOffersFlow.removeObservers(viewLifecycleOwner)
    }

    /**
     * Нажатие на дополнительную информацию для пользователя.
     *
     * @param view Выбранная вьюшка.
     */
    private fun onBannerClick(view: View) {
        // The click is logged before navigation, so it is recorded even if the subscription screen
        // fails to open.
        viewScreenTracker.logEvent(MainScreenEvent.CLICK_SUB_BANNER_IN_BARCODE_SCREEN)
        navigator.openSubscription()
    }
    // endregion

    // region ==================== Screen Brightness ====================

    private fun restoreBrightness() {
        savedBrightness?.let {
            val params = activity?.window?.attributes
            // The whole attributes object is written back, because changing the copied params
            // alone does not update the window.
            params?.screenBrightness = savedBrightness!!
            activity?.window?.attributes = params
        }
    }

    private fun dimScreenBrightness() {
        val params = activity?.window?.attributes
        // Per Android's WindowManager.LayoutParams, -1 means follow the system setting, so saving
        // it lets restoreBrightness hand control back to the system.
        savedBrightness = params?.screenBrightness
        params?.screenBrightness = 1f
        activity?.window?.attributes = params
    }
    // endregion
}
