/*
 * Lets the user type a parking ticket number and checks it through ParkingInputViewModel. Each
 * edit of the number field goes to onNumberChanged, and the view model's inputValid stream enables
 * or disables the continue button. Tapping the button logs an analytics event and calls
 * onNumberInputCompleted. The ticketResult event that follows drives the loader and then
 * showTicketResult, which opens payment or shows a dialog.
 */
package com.zalderia.ui.parking.input

import app.analytics.events.MainScreenEvent
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import app.payments2.BaseFragment
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.parking.ParkingTicket
import app.ui.binding2.ParkingManualInputBinding as FragmentParkingManualInputBinding
import app.ui3.showFragmentSingleButtonDialog as showFragmentSingleButtonDialogDefaults
import app.permission.hideKeyboard
import event.EventObserver
import parking.ParkingInputViewModel
import loadable.handle as handleResource
import view.disable
import view.enable
import view.hide
import view.show
import by.kirich1409.viewbindingdelegate.viewBinding as viewFragmentBinding

class ParkingManualInputFragment : BaseFragment(R.layout.fragment_parking_manual_input) {

    /**
     * viewModels() scopes the view model to this fragment, so its state lasts as long as the
     * fragment, not the activity.
     */
    override val viewModel: ParkingInputViewModel by viewModels()

    private val binding by viewFragmentBinding(FragmentParkingManualInputBinding::bind)

    override fun initViews() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is not touched after that.
        viewModel.inputValid.observe(viewLifecycleOwner) {
            binding.parkingManualInputButtonContinue.isEnabled = it
        }

        // Loading toggles the loader, a loaded ticket is shown, errors go to the common handler
        viewModel.ticketResult.observe(viewLifecycleOwner, EventObserver { loadable ->
            loadable.handleResource(
                onLoading = ::enableLoader,
                onSuccess = {
                    onHideLoading()
                    showTicketResult(it)
                },
                onError = ::handleCustomException
            )
        })
    }

    override fun observeViewModel() {
        requireActivity().hideKeyboard()
        binding.numberLayout.run {
            requestFocus()
            editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The whole current text is sent after every edit, so the view model always
                    // sees the full number rather than a change.
                    viewModel.onNumberChanged(s.toString())
                }
            })
        }
        binding.parkingManualInputButtonContinue.setOnClickListener {
            screenTracker.trackMainScreen(MainScreenEvent.CLICK_PARKING_CONTINUE_BUTTON_ON_MANUAL_INPUT_SCREEN)
            viewModel.onNumberInputCompleted()
        }
    }

    override fun onResume() {
        // Hides the keyboard each time the screen comes back, before the superclass runs its
        // resume work.
        requireActivity().hideKeyboard()
        super.onResume()
    }

    private fun showTicketResult(ticket: ParkingTicket?) {
        // A null ticket is treated as no ticket found for the number.
        if (ticket == null) {
            showFragmentSingleButtonDialogDefaults(messageRes = R.string.parking_ticket_not_found)
        } else {
            when (ticket.status) {
                ParkingTicket.TicketStatus.ACTIVATE -> navigator.openParkingPayment(ticket)
                ParkingTicket.TicketStatus.NOT_ACTIVATE -> {
                    // If the price is 0.0, the dialog has no title and says the ticket is not
                    // activated. If the price is, say, 150.0, it has the generic error title and
                    // the server-error message.
                    showFragmentSingleButtonDialogDefaults(
                        titleRes = if (ticket.price != 0.0) R.string.error_something_went_wrong else null,
                        messageRes = if (ticket.price == 0.0) R.string.parking_ticket_not_activate else R.string.error_server
                    )
                }
                ParkingTicket.TicketStatus.NOT_VALID ->
                    showFragmentSingleButtonDialogDefaults(messageRes = R.string.parking_ticket_not_valid)
            }
        }
    }

    /**
     * Disables the continue button while the loader shows, so a second lookup cannot start during
     * one in progress.
     */
    override fun enableLoader() {
        binding.loader.show()
        binding.parkingManualInputButtonContinue.disable()
    }

    override fun onHideLoading() {
        binding.loader.hide()
        binding.parkingManualInputButtonContinue.enable()
    }
}
