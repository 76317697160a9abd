/*
 * Shows the payment screen for a parking ticket taken from navigation args. It picks a free or a
 * payable layout from the ticket price and loads the bank card and the bonus card through the view
 * model. The bonus card result splits the price between bonuses and a remainder, stores both on
 * the ticket, and enables or disables the stars option. Paying follows the checked radio button to
 * a bonus payment, a bank-card surcharge dialog or a stars payment. Every load disables the one
 * pay button, which is re-enabled only once none of bankCards, cards or exitDates is LOADING.
 */
package com.zalderia.ui.parking.payment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.payments2.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.ParkingPaymentBinding as FragmentParkingPaymentBinding
import com.zalderia.patriot.R
import com.zalderia.ui.main.MainActivity
import app.ui3.showFragmentDialogWithMessages as showFragmentDialogWithMessagesDefaults
import app.ui3.showFragmentSingleButtonDialog as showFragmentSingleButtonDialogDefaults
import event.EventObserver
import app.features.ModuleMenuHelper
import org.koin.core.component.inject
import app.parking.ui.ParkingPaymentFragmentArgs
import app.parking.ui.ParkingPaymentViewModel
import resource.Resource
import loadable.handle as handleResource
import app.util2.formatTimeWithSeconds
import app.util2.hoursBetween
import view.hide
import view.hideAll
import view.show
import view.showAll

class ParkingPaymentFragment : BaseFragment(R.layout.fragment_parking_payment) {

    override val viewModel: ParkingPaymentViewModel by viewModels()
    private val binding by viewBinding(FragmentParkingPaymentBinding::bind)

    private val featureToggles: ModuleMenuHelper by inject()
    private val args: ParkingPaymentFragmentArgs by navArgs()

    /**
     * The ticket is read once and shared. The cards observer writes bonusesWithdraw and
     * totalWithdraw onto it, and the radio listener and submitPayment read them back later.
     */
    private val ticket by lazy { args.ticket }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both requests start on every view creation, and their results arrive through the cards
        // and bankCards observers registered in observeViewModel.
        viewModel.loadBankCard()
        viewModel.loadBonusCard()
    }

    override fun observeViewModel() {
        with(viewModel) {
            // Unlike the other two streams, exitDates is wrapped in EventObserver. A non-null
            // result navigates to the exit-date screen, while a null one shows a server error
            // dialog.
            exitDates.observe(viewLifecycleOwner, EventObserver { loadable ->
                loadable.handleResource(
                    onLoading = ::enableLoader,
                    onSuccess = { data ->
                        if (data != null) {
                            navigate().openExitDate(data)
                        } else {
                            showFragmentSingleButtonDialogDefaults(
                                messageRes = R.string.error_server
                            )
                            // Only the null branch releases the loader here, because the
                            // navigation branch leaves the pay button as it is.
                            onHideLoading()
                        }
                    },
                    onError = ::handleCustomException
                )
            })
            cards.observe(viewLifecycleOwner) { loadable ->
                loadable.handleResource(
                    onLoading = ::enableLoader,
                    onSuccess = { data ->
                        if (data != null) {
                            binding.widgetBonuses.setBalance(data)
                            // Worked split for a price of 100: a balance of 30 gives
                            // bonusesWithdraw 30 and totalWithdraw 70, and a balance of 150 gives
                            // 100 and 0.0. The max keeps the remainder from going negative.
                            ticket.bonusesWithdraw = Math.min(data.balance, ticket.price)
                            ticket.totalWithdraw = Math.max(ticket.price - data.balance, 0.0)
                            // This must run after both withdraw fields are set, because the
                            // summary reads them.
                            bindPaymentSummary()
                            // A star balance equal to or above priceStars enables this option;
                            // a smaller one disables it and shows the explanatory subtext.
                            if (data.stars >= ticket.priceStars) {
                                binding.starsOption.isEnabled = true
                                binding.starsOption.clearSubText()
                            } else {
                                binding.starsOption.isEnabled = false
                                binding.starsOption.setSubText(getString(R.string.parking_payment_method_stars_additional))
                            }
                        }
                        onHideLoading()
                    },
                    onError = ::handleCustomException
                )
            }
            bankCards.observe(viewLifecycleOwner) { loadable ->
                loadable.handleResource(
                    onLoading = ::enableLoader,
                    onSuccess = { onHideLoading() },
                    onError = { onHideLoading() }
                )
            }
        }
    }

    override fun initViews() {
        // Only a price exactly equal to 0.0 gets the free layout. Any other value, however small,
        // gets the payable one.
        if (ticket.price == 0.0) showZeroPriceLayout() else showPayableLayout()
    }

    private fun showZeroPriceLayout() {
        with(binding) {
            widgetBonuses.hide()
            cheque.applyWithdrawStyle()
            iconTicketImage.showAll(ticketAvailabilityMessageText, closePaymentButton)
            // With inclusive set to false, the pop returns to the parking destination and keeps it
            // on the back stack.
            closePaymentButton.setOnClickListener { findNavController().popBackStack(R.id.parking, false) }
            parkingPaymentTypeRadioGroup.hideAll(parkingPayButton)
            (requireActivity() as MainActivity).setBottomNavVisible()
        }
    }

    private fun showPayableLayout() {
        with(binding) {
            widgetBonuses.show()
            cheque.applySaveStyle()
            iconTicketImage.hideAll(ticketAvailabilityMessageText, closePaymentButton)
            parkingPaymentTypeRadioGroup.show()
            // Checking an option only updates the cheque preview. The bonus preview uses the split
            // stored by the cards observer, so before that result arrives it shows whatever values
            // the ticket already held.
            parkingPaymentTypeRadioGroup.setOnCheckedChangeListener { _, id ->
                when (id) {
                    R.id.parking_payment_type_bonuses -> {
                        binding.cheque.setTicketAmounts(
                            viewModel.bankCardIconId,
                            ticket.bonusesWithdraw,
                            ticket.totalWithdraw
                        )
                    }
                    R.id.parking_payment_type_stars -> {
                        binding.cheque.setStarsPreview(ticket.priceStars)
                    }
                }
            }
            // The same "extraPayment" module decides, in submitPayment, whether an amount bonuses
            // cannot cover goes to a bank card or to the not-enough dialog.
            if (featureToggles.hasModule("extraPayment")) {
                parkingPaymentTypeBonuses.setSubText(getString(R.string.payment_method_bonuses_additional))
            } else {
                parkingPaymentTypeBonuses.clearSubText()
            }
            parkingPayButton.show()
            parkingPayButton.setOnClickListener {
                submitPayment()
            }
            val activity = requireActivity() as MainActivity
            activity.setToolbarVisible(true)
            activity.setToolbarNavigationIcon(R.drawable.ic_back)
        }
    }

    private fun submitPayment() {
        // When no option is checked, neither branch matches and the click does nothing.
        when (binding.parkingPaymentTypeRadioGroup.checkedRadioButtonId) {
            R.id.parking_payment_type_bonuses -> {
                // A totalWithdraw of 0.0 means bonuses cover the whole price, for example a
                // balance of 150 against a price of 100, so the ticket is bought without a card.
                if (ticket.totalWithdraw == 0.0) {
                    payTicket()
                } else {
                    if (featureToggles.hasModule("extraPayment")) payWithBankCard()
                    else showNotEnoughDialog()
                }
            }
            R.id.parking_payment_type_stars -> {
                payWithStars()
            }
        }
    }

    /**
     * hasBankCard stays false on the bonus-only path and is passed as true only from the surcharge
     * dialog.
     */
    private fun payTicket(hasBankCard: Boolean = false) {
        viewModel.buyParkingTicket(ticket, hasBankCard)
    }

    private fun payWithStars() {
        viewModel.buyParkingTicketByStars(ticket)
    }

    private fun payWithBankCard() {
        val positiveAction: () -> Unit
        val messageId: Int
        val positiveButtonId: Int
        // A null here covers a missing value, a failed load and a null card alike, and all three
        // lead to the bind-card dialog.
        if (viewModel.bankCards.value?.data != null) {
            positiveAction = { payTicket(true) }
            messageId = R.string.message_payment_surcharge
            positiveButtonId = R.string.action_continue
        } else {
            positiveAction = { navigate().openAddBankCard() }
            messageId = R.string.message_payment_bind_bank_card
            positiveButtonId = R.string.action_bind_card
        }
        showFragmentDialogWithMessagesDefaults(
            messageRes = messageId,
            positiveTextRes = positiveButtonId,
            negativeTextRes = R.string.action_cancel,
            positiveAction = positiveAction,
            negativeAction = { }
        )
    }

    private fun showNotEnoughDialog() {
        showFragmentSingleButtonDialogDefaults(
            messageRes = R.string.parking_payment_message_not_enough,
            buttonTextRes = R.string.action_cancel
        )
    }

    // Blocks the pay button while a request is in progress.
    override fun enableLoader() {
        binding.parkingPayButton.isEnabled = false
    }

    // Unblocks the pay button only when none of the observed requests is still loading.
    override fun onHideLoading() {
        with(viewModel) {
            // exitDates is read through peek() on its event wrapper, while the other two are read
            // as plain values. A null entry does not count as loading.
            val loading = listOf(
                bankCards.value,
                cards.value,
                exitDates.value?.peek()
            ).find {
                it?.status == Resource.Status.LOADING
            }
            // As an example, if cards has just succeeded but bankCards is still LOADING, the
            // button stays disabled until the bank card callback calls this again.
            if (loading == null) {
                binding.parkingPayButton.isEnabled = true
            }
        }
    }

    private fun navigate() = navigator

    private fun bindPaymentSummary() = with(binding.cheque) {
        setTicketInfo(
            date = ticket.entryDate.formatTimeWithSeconds().orEmpty(),
            totalTime = hoursBetween(ticket.entryDate, ticket.exitDate),
            freeTime = viewModel.bonusCardIconId
        )
        setTicketAmounts(
            priceForHour = viewModel.bankCardIconId,
            bonuses = ticket.bonusesWithdraw,
            totalWithdraw = ticket.totalWithdraw
        )
        // The availability text formats exitDate and shows an empty time when formatting returns
        // null.
        binding.ticketAvailabilityMessageText.text = getString(
            R.string.parking_payment_ticket_availability_message,
            ticket.exitDate.formatTimeWithSeconds().orEmpty()
        )
    }

}
