/*
 * Renders the checkout of a delivery order and forwards every edit to DeliveryOrderViewModel.
 * initViews wires clicks and text fields to view model calls. initObservers writes the view
 * model's field values back into the fields, and hands each load state of events, bank cards, the
 * order and its completion to handler objects built with this fragment. Paying by link goes
 * through a web form launched by openPaymentLink; on RESULT_OK the payment is completed, and on
 * any other result only the loader is hidden.
 */
package com.zalderia.ui.delivery.makingorder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.analytics.events.AnalyticsTracker
import app.analytics.events.PaymentTypeEvent
import app.payments2.BaseFragment
import app.ui.binding2.DeliveryOrderBinding
import app.ui2.setTextIfUnfocused
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import com.zalderia.navigation.model.DeliveryMapRouter
import com.zalderia.analytics.model.PaymentTypeParams
import com.zalderia.patriot.R
import com.zalderia.staff.domain.exception.CustomException
import com.zalderia.staff.domain.models.extrapayment.BankCard
import com.zalderia.ui.delivery.makingorder.DeliveryOrderViewModel.AddressesCount
import com.zalderia.ui.delivery.makingorder.DeliveryOrderViewModel.OrderState
import com.zalderia.ui.delivery.makingorder.DeliveryOrderViewModel.PersonCounterType
import com.zalderia.ui.delivery.makingorder.DeliveryOrderViewModel.UiChipListWithChecked
import com.zalderia.ui.delivery.makingorder.DeliveryOrderViewModel.ViewEvent
import com.zalderia.ui.payment.PaymentWebViewActivity
import delivery.address.DeliveryAddressAdapter
import event.EventObserver
import kotlinx.coroutines.launch
import loadable.handle
import ui.delivery.DeliveryNavDirections
import ui.payment.BankCardAdapter
import view.hide
import view.show

/**
 * Checkout of a delivery order: recipient, address, date and time, cutlery, payment. The
 * observers and result handlers of this package drive it; the view model keeps the order.
 */
class DeliveryOrderFragment : BaseFragment(R.layout.delivery_order) {

    /**
     * Every render method below writes through this binding, so they may only run while the
     * fragment's view exists.
     */
    val binding by viewBinding(DeliveryOrderBinding::bind)

    /**
     * Scoped to the fragment by viewModels(), so it outlives view recreation and the observers in
     * initObservers reattach to the same state.
     */
    public override val viewModel: DeliveryOrderViewModel by viewModels()

    /** The screen tracker, under the name the observers of this package use. */
    val baseBinder: AnalyticsTracker
        get() = screenTracker

    /**
     * SheetFactory serves as the initializer; NONE drops locking around first creation, which
     * holds only while the adapter is read from a single thread.
     */
    private val addressAdapter by lazy(LazyThreadSafetyMode.NONE, SheetFactory)

    /**
     * The card list reports the chosen card through a PaymentCardSelector made with this fragment.
     */
    private val paymentsAdapter by lazy(LazyThreadSafetyMode.NONE) { BankCardAdapter(PaymentCardSelector(this)) }

    /**
     * The payment form closes with RESULT_OK once the bank redirects to the order's success URL;
     * the order is then completed. Any other result leaves the order unpaid.
     */
    private val paymentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) viewModel.completePayment() else onHideLoading()
    }

    /**
     * JvmName keeps this method from clashing on the JVM with the getter generated for the private
     * delegated addressAdapter; Java callers use addressAdapterOf().
     */
    @JvmName("addressAdapterOf")
    fun getAddressAdapter(): DeliveryAddressAdapter = addressAdapter

    /**
     * Runs once per created view; it only connects widgets to view model calls and renders nothing
     * itself.
     */
    override fun initViews() {
        with(binding) {
            deliveryOrderToolbarIconBack.setOnClickListener { findNavController().popBackStack() }
            addressAdapter.setUpRecyclerView(deliveryOrderAddressesRecycler)
            deliveryOrderPaymentsWidget.setAdapter(paymentsAdapter)
            // The plus and minus buttons only ask the view model; the number on screen is written
            // only by renderCountCutlery.
            deliveryOrderGoodPlusButton.setOnClickListener { viewModel.addCount() }
            deliveryOrderGoodMinusButton.setOnClickListener { viewModel.removeCount() }

            // Each field saves into its own view model setter, so the order keeps every typed
            // value without a separate submit step.
            deliveryOrderNameText.onUserInput(viewModel::saveUserName)
            deliveryOrderPhoneText.onUserInput(viewModel::saveUserPhone)
            deliveryOrderEmailText.onUserInput(viewModel::saveUserEmail)
            deliveryOrderTableText.onUserInput(viewModel::saveTableNumber)
            deliveryOrderCommentText.onUserInput(viewModel::saveComment)
            deliveryOrderEntranceText.onUserInput(viewModel::updateEntrance)
            deliveryOrderFlatText.onUserInput(viewModel::updateFlat)
            deliveryOrderFloorText.onUserInput(viewModel::updateFloor)

            // Pay only asks the view model to place the order; how the screen reacts arrives
            // through the flows observed in initObservers.
            deliveryOrderPayButton.setText(R.string.payment_pay)
            deliveryOrderPayButton.setOnClickListener { viewModel.makeOrder() }
        }
    }

    override fun initObservers() {
        // Launched in the view lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed and restarts with the next one.
        viewLifecycleOwner.lifecycleScope.launch { InitObserversCoroutine(this@DeliveryOrderFragment)(this) }

        // Values come back into the fields only while they are unfocused; together with
        // onUserInput, this keeps a saved value from bouncing back into the field being typed in.
        viewModel.getUserNameState().observe(viewLifecycleOwner) { binding.deliveryOrderNameText.setTextIfUnfocused(it) }
        viewModel.getUserPhoneState().observe(viewLifecycleOwner) { binding.deliveryOrderPhoneText.setTextIfUnfocused(it) }
        viewModel.getUserEmailState().observe(viewLifecycleOwner) { binding.deliveryOrderEmailText.setTextIfUnfocused(it) }
        viewModel.getTableNumberState().observe(viewLifecycleOwner) { binding.deliveryOrderTableText.setTextIfUnfocused(it) }
        // This flow is read through FunctionObserver with an untyped value, so the cast throws if
        // anything but a String arrives.
        viewModel.getCommentFlow().observe(viewLifecycleOwner, FunctionObserver { binding.deliveryOrderCommentText.setTextIfUnfocused(it as String) })

        // Each result stream is wrapped in EventObserver and split by handle into separate
        // loading, success and error actions, each built with this fragment.
        viewModel.getEventsStateFlow().observe(viewLifecycleOwner, EventObserver {
            it.handle(onLoading = ShowLoaderAction(this), onSuccess = HideLoaderAction(this), onError = HideLoaderAndShowErrorAction(this))
        })
        viewModel.getBankCardsFlow().observe(viewLifecycleOwner, EventObserver {
            it.handle(onLoading = EnableLoaderReference(this), onSuccess = BankCardListHandler(this), onError = BankCardCustomExceptionHandler(this))
        })
        // Placing the order and completing it after payment have separate handler sets, so their
        // loaders and results don't mix.
        viewModel.getOrderResultFlow().observe(viewLifecycleOwner, EventObserver {
            it.handle(onLoading = OrderLoaderWithCancelReference(this), onSuccess = OrderResultHandler(this), onError = OrderCustomExceptionHandler(this))
        })
        viewModel.getCompleteOrderResultFlow().observe(viewLifecycleOwner, EventObserver {
            it.handle(onLoading = CompleteOrderLoaderWithCancelReference(this), onSuccess = CompleteOrderResultHandler(this), onError = CompleteOrderCustomExceptionHandler(this))
        })
        // One-off navigation requests go to onViewEvent.
        viewModel.getEventsFlow().observe(viewLifecycleOwner, EventObserver(::onViewEvent))
    }

    /**
     * Each case only navigates; none of them changes the order in the view model.
     */
    private fun onViewEvent(event: ViewEvent) {
        when (event) {
            ViewEvent.DismissEvent -> findNavController().popBackStack()
            // "Add goods" of the minimum-sum dialog: back to the menu of the point.
            ViewEvent.ClearBasketEvent -> findNavController().popBackStack(R.id.deliveryGoodsListFragment, false)
            is ViewEvent.Map -> findNavController().navigate(
                DeliveryNavDirections.toDeliveryMapFragment(event.address, DeliveryMapRouter.FROM_ORDER)
            )
        }
    }

    /**
     * Each call adds another text watcher, so it is meant to be called once per field, from
     * initViews; a null text saves as an empty string.
     */
    private fun TextInputEditText.onUserInput(save: (String) -> Unit) {
        // Only typing is saved back; texts set from the order arrive while the field is unfocused.
        doAfterTextChanged { text -> if (hasFocus()) save(text?.toString().orEmpty()) }
    }

    /**
     * The named argument picks the inherited overload with parameter exception, instead of this
     * one calling itself.
     */
    fun handleCustomException(e: CustomException): Unit = handleCustomException(exception = e)

    /**
     * Ends every loading state: success, error, the cancel button of enableLoaderWithCancel and a
     * payment form closed without RESULT_OK all come here.
     */
    public override fun onHideLoading() {
        binding.deliveryOrderLoader.hide()
        binding.deliveryOrderPayButton.hideLoader()
    }

    /**
     * Clears the loader's actions before showing it, so a cancel button left over from
     * enableLoaderWithCancel doesn't appear on a plain loader.
     */
    public override fun enableLoader() {
        binding.deliveryOrderLoader.hideActions()
        binding.deliveryOrderLoader.show()
    }

    /**
     * The loader of the order and payment requests; its button hides it, while the request goes
     * on in the view model.
     */
    fun enableLoaderWithCancel() {
        // enableLoader clears the actions, so the text and the cancel button must be set after it
        // or they would be lost.
        enableLoader()
        binding.deliveryOrderLoader.setText(R.string.payment_in_process)
        binding.deliveryOrderLoader.showButton(R.string.payment_cancel_button) { onHideLoading() }
    }

    fun renderCountCutlery(count: Int) {
        // Shown as plain digits, e.g. 3 becomes "3".
        binding.deliveryOrderGoodAmount.text = count.toString()
    }

    /**
     * Rebuilds the group from scratch on every call: old chips are removed, each item gets a chip
     * with a fresh id, and the selection is then re-applied by position, since the new ids mean
     * nothing to the view model.
     */
    fun renderChips(chipGroup: ChipGroup, items: List<DateChip>, chipStyle: Int) {
        chipGroup.removeAllViews()
        val inflater = LayoutInflater.from(chipGroup.context)
        items.forEach { item ->
            val chip = inflater.inflate(chipStyle, chipGroup, false) as Chip
            // A generated id lets ChipGroup.check target this chip; it changes with every rebuild.
            chip.id = View.generateViewId()
            chip.text = item.text.resolve(chipGroup.context)
            chip.isCheckable = true
            // Unavailable days or times are shown disabled and can't be clicked.
            chip.isEnabled = item.isAvailable
            chip.setOnClickListener { item.onClick() }
            chipGroup.addView(chip)
        }
        // Re-checks both groups from the current selection whichever group was rebuilt; e.g. (2,
        // 0) checks the third date chip and the first time chip.
        refreshSelectedDateAndTime(viewModel.getSelectedDateAndTimeFlow().value)
    }

    fun renderTimeList(chipList: UiChipListWithChecked) {
        // Time chips use the outlined chip layout.
        renderChips(binding.deliveryOrderChipTime, chipList.list, R.layout.widget_showcase_chip_outlines)
        // Runs after renderChips, so the list's own checkedId replaces the time index set from the
        // selected date and time.
        checkChip(binding.deliveryOrderChipTime, chipList.checkedId)
    }

    /**
     * Checks the chosen day and time chips; with nothing chosen, none is checked.
     */
    fun refreshSelectedDateAndTime(dateAndTime: Pair<Int, Int>?) {
        // A -1 index makes getChildAt return null, so with a null selection both groups end up
        // with no chip checked.
        checkChip(binding.deliveryOrderChipDate, dateAndTime?.first ?: -1)
        checkChip(binding.deliveryOrderChipTime, dateAndTime?.second ?: -1)
    }

    private fun checkChip(chipGroup: ChipGroup, index: Int) {
        // getChildAt returns null for any index outside the group, e.g. 5 in a group of 3 chips,
        // and the check is then cleared instead of failing.
        val chip = chipGroup.getChildAt(index)
        if (chip != null) chipGroup.check(chip.id) else chipGroup.clearCheck()
    }

    /**
     * The selected card and the card list both go to the payments widget that holds
     * paymentsAdapter.
     */
    fun refreshSelectedBankCardView(card: BankCard?) {
        binding.deliveryOrderPaymentsWidget.setSelectedPaymentMethod(card)
    }

    fun refreshPayment(cards: List<BankCard>) {
        binding.deliveryOrderPaymentsWidget.setCards(cards)
    }

    /**
     * A visible state sets every section from its flags each time, so a section shown by an
     * earlier state is hidden again once its flag is false.
     */
    fun renderOrderState(state: OrderState) {
        with(binding) {
            when (state) {
                OrderState.HiddenOrderState -> deliveryOrderRoot.hide()
                is OrderState.VisibleOrderState -> {
                    deliveryOrderRoot.show()
                    // A null title hides the address title instead of showing empty text.
                    if (state.title != null) {
                        deliveryOrderAddressTitle.setText(state.title)
                        deliveryOrderAddressTitle.show()
                    } else {
                        deliveryOrderAddressTitle.hide()
                    }
                    deliveryOrderRecipientTitle.setText(state.subTitle)
                    deliveryOrderLabelLocation.visibleIf(state.addressEnabled)
                    deliveryOrderTableContainer.visibleIf(state.numberEnabled)
                    // The date and time title and both chip rows share dateTimeEnabled; payment
                    // and its divider share payEnabled.
                    deliveryOrderDateTimeTitle.visibleIf(state.dateTimeEnabled)
                    deliveryOrderChipsScrollViewDate.visibleIf(state.dateTimeEnabled)
                    deliveryOrderChipsScrollViewTime.visibleIf(state.dateTimeEnabled)
                    deliveryOrderPaymentsWidget.visibleIf(state.payEnabled)
                    deliveryOrderDividerPayment.visibleIf(state.payEnabled)
                    renderPersonCounter(state.personCounter)
                    renderAddresses(state.addressesCount)
                }
            }
        }
    }

    /**
     * NO_COUNTER leaves the title text as it was but hides both the title and the counter.
     */
    private fun renderPersonCounter(type: PersonCounterType) {
        with(binding) {
            when (type) {
                PersonCounterType.PERSON -> deliveryOrderTitleCountPerson.setText(R.string.delivery_persons_count)
                PersonCounterType.CUTLERY -> deliveryOrderTitleCountPerson.setText(R.string.delivery_cutlery_count)
                PersonCounterType.NO_COUNTER -> Unit
            }
            deliveryOrderTitleCountPerson.visibleIf(type != PersonCounterType.NO_COUNTER)
            deliveryOrderContentPersonCounter.visibleIf(type != PersonCounterType.NO_COUNTER)
        }
    }

    /**
     * One saved address is edited in the fields below it; several are listed to choose from; with
     * none, the change button opens the map.
     */
    private fun renderAddresses(count: AddressesCount) {
        // HIDE hides the button, divider, details and list; SINGLE shows the button with the
        // details; MANY shows the button with the list; any other value shows only the button and
        // divider.
        with(binding) {
            deliveryOrderChangeLocation.visibleIf(count != AddressesCount.HIDE)
            deliveryOrderAddressDetailsGroup.visibleIf(count == AddressesCount.SINGLE)
            deliveryOrderAddressesRecycler.visibleIf(count == AddressesCount.MANY)
            deliveryOrderDividerAddress.visibleIf(count != AddressesCount.HIDE)
        }
    }

    private fun View.visibleIf(visible: Boolean) = if (visible) show() else hide()

    /**
     * The form's result arrives in paymentLauncher, which completes the payment only on RESULT_OK.
     */
    private fun openPaymentLink(url: String) {
        paymentLauncher.launch(PaymentWebViewActivity.createIntent(requireContext(), getString(R.string.order), url))
    }

    /**
     * Goes to the success screen with the order id, the view model's QR payment flag and the
     * cheque link, which stays null when none was given.
     */
    private fun submitPayment(orderId: String, chequeUrl: String?) {
        // Orders paid to the courier or at the point wait for their payment.
        findNavController().navigate(
            DeliveryNavDirections.toDeliverySuccessFragment(orderId, viewModel.isQrPaymentType(), chequeUrl)
        )
    }

    /**
     * Static entry points to the private openPaymentLink and submitPayment for code outside the
     * fragment that holds a reference to it.
     */
    companion object {
        fun callOpenPaymentLink(fragment: DeliveryOrderFragment, url: String) = fragment.openPaymentLink(url)

        /**
         * chequeUrl defaults to null for callers that have no cheque.
         */
        fun callSubmitPayment(fragment: DeliveryOrderFragment, orderId: String, chequeUrl: String? = null) =
            fragment.submitPayment(orderId, chequeUrl)
    }
}

/** The change-address button, under the name the address observer uses. */
internal val DeliveryOrderBinding.changeLocation: View get() = deliveryOrderChangeLocation

/**
 * Sends payment-type events through trackPaymentType under the track name.
 */
internal fun AnalyticsTracker.track(event: PaymentTypeEvent, params: PaymentTypeParams) = trackPaymentType(event, params)
