package com.zalderia.ui.payments.draft.topay

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.events.PaymentTypeEvent
import app.basket.BasketAdapter
import basket.BasketItem
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.payment.CompleteDraftResult
import com.zalderia.staff.domain.models.payment.CreateDraftResult
import com.zalderia.staff.domain.models.payment.ProcessDraftResult
import com.zalderia.ui.payments.draft.BasketTypes
import app.ui.binding2.ToPayBinding as FragmentPaymentToPayBinding
import payment.navigation2.ToPayFragmentArgs
import app.payments2.BaseDraftPaymentsFragment
import app.ui.applyToolbarInsets
import view.hide
import view.setVisibleAll
import view.show
import payment.viewmodel.BaseDraftPaymentsViewModel.BasketSource
import payment.viewmodel.BaseDraftPaymentsViewModel.CreateDraftRequestState

/**
 * Shows the basket for the basket type given in the navigation arguments and reacts to the draft
 * payment results through the onCreateDraft, onProcessDraft and onCompleteDraft overrides.
 */
class ToPayFragment : BaseDraftPaymentsFragment(R.layout.fragment_payment_to_pay) {

    /**
     * The factory reads navArgs, and both delegates are lazy, so the arguments are resolved when
     * the view model is first accessed, whatever the declaration order.
     */
    override val viewModel: ToPayViewModel by viewModels {
        ToPayViewModel.Factory(navArgs.basketType)
    }

    private val binding: FragmentPaymentToPayBinding by viewBinding(FragmentPaymentToPayBinding::bind)
    private val navArgs: ToPayFragmentArgs by navArgs()
    /**
     * NONE skips locking, so this relies on the adapter being touched from one thread.
     */
    private val basketAdapter: BasketAdapter by lazy(LazyThreadSafetyMode.NONE) { BasketAdapter() }

    /**
     * The when is an expression with no else, so every BasketTypes value must map to an apply
     * event here, or the code will not compile.
     */
    override val analyticsScreen: PaymentTypeEvent get() {
        return when (viewModel.basketType) {
            BasketTypes.TARIFF      -> PaymentTypeEvent.CLICK_APPLY_PAYMENT_TYPE_ON_SUBSCRIPTION
            BasketTypes.HOT_OFFERS  -> PaymentTypeEvent.CLICK_APPLY_PAYMENT_TYPE_ON_HOT_OFFERS
            BasketTypes.BOOKING     -> PaymentTypeEvent.CLICK_APPLY_PAYMENT_TYPE_ON_BOOKING
        }
    }

    /**
     * Same mapping as analyticsScreen, but to the change-payment-type events.
     */
    override val paymentMethod: PaymentTypeEvent get() {
        return when (viewModel.basketType) {
            BasketTypes.TARIFF      -> PaymentTypeEvent.CLICK_CHANGE_PAYMENT_TYPE_ON_SUBSCRIPTION
            BasketTypes.HOT_OFFERS  -> PaymentTypeEvent.CLICK_CHANGE_PAYMENT_TYPE_ON_HOT_OFFERS
            BasketTypes.BOOKING     -> PaymentTypeEvent.CLICK_CHANGE_PAYMENT_TYPE_ON_BOOKING
        }
    }


    /**
     * These getters give the base class views from this layout, going through binding on every
     * access rather than caching a view.
     */
    override val bonusesSwitcher get() = binding.bonusesSwitcher

    override val emailInput get() = binding.toEmailText

    override val emailLayout get() = binding.emailLayout

    override val loader get() = binding.loader

    override val errorView get() = binding.login

    override val priceButton get() = binding.toPayPriceButton

    override val picker get() = binding.paymentsWidget

    override val balanceCard get() = binding.widgetBonuses

    /**
     * After initDraftObservers, only the live data that matches the basket type is observed. Each
     * emission first passes the raw data to updateBasket, then renders it, so the basket source
     * matches what is shown. Hot offers are grouped by retail point, a tariff is converted with
     * toTariffItems, and booking items are shown as they come.
     */
    override fun observeViewModel() {
        initDraftObservers()
        when (viewModel.basketType) {
            BasketTypes.HOT_OFFERS -> {
                viewModel.ralneLorBaskets.observe(viewLifecycleOwner) { baskets ->
                    viewModel.updateBasket(BasketSource.BrinoVexBasket(baskets))
                    renderBasket(viewModel.groupByRetailPoint(baskets))
                }
            }
            BasketTypes.BOOKING -> {
                viewModel.bookingItems.observe(viewLifecycleOwner) { items ->
                    viewModel.updateBasket(BasketSource.BookingBasket(items))
                    renderBasket(items)
                }
            }
            BasketTypes.TARIFF -> {
                viewModel.tariffData.observe(viewLifecycleOwner) { tariff ->
                    viewModel.updateBasket(BasketSource.TariffBasket(tariff))
                    renderBasket(viewModel.toTariffItems(tariff))
                }
            }
        }
    }

    override fun initViews() {
        setupListeners()
        binding.root.applyToolbarInsets()
        layoutClickListener(binding.mainContainer)
        basketAdapter.attachTo(binding.toPayListBasket)
        // Sets the first visibility for each type before any data arrives, and renderBasket
        // changes it later.
        binding.setupBasketList()

        // The loader is shown before navigating up.
        binding.iconBack.setOnClickListener { onCancelClick(it) }

        // Both placeholder actions do the same thing and leave the screen.
        binding.toPayPlaceholder.renderEmptyBasketState(
            onPrimaryClick = { findNavController().navigateUp() },
            onSecondaryClick = { findNavController().navigateUp() },
        )

    }

    /**
     * A null basket turns the price button into a back button, of type 1 with back text and a
     * click that navigates up. Otherwise the button reads pay and the selected payment type is
     * bound.
     */
    override fun renderRequestState(state: CreateDraftRequestState) {
        super.renderRequestState(state)
        if (state.basket == null) {
            binding.toPayPriceButton.apply {
                visibility = View.VISIBLE
                setButtonType(1)
                setText(R.string.action_back)
                setOnClickListener {
                    onBackClick(it)
                }
            }
        } else {
            binding.toPayPriceButton.setText(R.string.payment_pay)
            bindPaymentType(state.paymentType)
        }
    }

    override fun onCreateDraft(createDraftResult: CreateDraftResult) {
        // Bonus changes are built only when totalPrice is known. If it is null, the view is left
        // as it was.
        viewModel.totalPrice?.let { totalPrice ->
            binding.bonusesChanges.setContent(
                viewModel.buildBonusesChanges(createDraftResult, totalPrice.toDouble())
            )
        }
    }

    override fun onProcessDraft(processDraftResult: ProcessDraftResult) {
        // A non-empty formUrl continues the payment in a web view. An empty one goes straight to
        // the result screen with the cheque URL and the id of the created draft.
        if (processDraftResult.formUrl.isNotEmpty()) launchPaymentWebView(
            getString(R.string.bill_payment),
            processDraftResult.formUrl
        )
        else proceedToPayment(processDraftResult.chequeUrl, viewModel.createdDraftId)
    }

    override fun onCompleteDraft(completeDraftResult: CompleteDraftResult) {
        // The draft id from the completion result is used first, and createdDraftId is the
        // fallback.
        proceedToPayment(completeDraftResult.chequeUrl, completeDraftResult.draftResult?.draftId ?: viewModel.createdDraftId)
    }

    private fun proceedToPayment(chequeUrl: String, chequeId: Long?) {
        // The basket is cleared before the result screen is opened, and screenName comes from
        // navArgsPopUp.
        viewModel.clearBasket()
        navigator.openPaymentResult(
            chequeUrl = chequeUrl,
            // -1 stands for an unknown draft id
            chequeId = chequeId ?: -1,
            screenName = navArgs.navArgsPopUp,
        )
    }

    private fun onCancelClick(view: View) {
        onShowLoading()
        findNavController().navigateUp()
    }

    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }

    /**
     * TARIFF shows the list, email, title and payment widget. HOT_OFFERS shows only the list.
     * BOOKING shows the group and then hides the list, so only email, title and widget stay
     * visible.
     */
    private fun FragmentPaymentToPayBinding.setupBasketList() = when (viewModel.basketType) {
        BasketTypes.TARIFF -> {
            setBasketVisible(true)
        }

        BasketTypes.HOT_OFFERS -> {
            toPayListBasket.show()
        }

        BasketTypes.BOOKING -> {
            setBasketVisible(true)
            toPayListBasket.hide()
        }

        else -> {}
    }

    /**
     * The list is submitted first. Zero items shows the placeholder and hides the group. A
     * non-empty booking list shows the list again, even though setupBasketList hid it.
     */
    private fun renderBasket(items: List<BasketItem>) {
        basketAdapter.submitList(items)
        if (items.isEmpty()) {
            binding.toPayPlaceholder.show()
            setBasketVisible(false)
        } else {
            binding.toPayPlaceholder.hide()
            setBasketVisible(true)
        }
    }

    private fun setBasketVisible(isVisible: Boolean) {
        // One visibility value is applied to all four views together.
        setVisibleAll(
            isVisible,
            binding.toPayListBasket, binding.emailLayout,
            binding.paymentTitle, binding.paymentsWidget,
        )
    }
}
