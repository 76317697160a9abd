/*
 * Scans a parking ticket barcode with the camera, hands each decoded value to
 * ParkingInputViewModel, and reacts to the resulting ticket lookup. The overridden stopAnalyzer
 * restarts the analyzer for CODE_128 barcodes, and the analyzer is stopped once the view model
 * accepts a number. The ticketResult observer set up in onViewCreated toggles the loader and then
 * shows a dialog or navigates. In every retry dialog, the scan button calls bindImageAnalysis to
 * resume scanning, while close navigates up. A denied camera permission and the "don't read" link
 * both lead to manual input.
 */
package com.zalderia.ui.parking.input

import app.analytics.events.MainScreenEvent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.camera.view.PreviewView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import barcode.BarcodeFormat
import by.kirich1409.viewbindingdelegate.viewBinding
import app.payments2.BaseCameraFragment
import app.ui.binding2.ScannerBinding as FragmentCameraScannerBinding
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.parking.ParkingTicket
import app.ui3.showFragmentDialogWithMessages as showFragmentDialogWithMessagesDefaults
import app.ui3.showFragmentSingleButtonDialog as showFragmentSingleButtonDialogDefaults
import app.mapper.ErrorMapper
import parking.ParkingInputViewModel
import loadable.handle
import view.hide
import view.makeTextClickable
import view.show
import event.EventObserver as LiveDataObserver

class ParkingCameraFragment : BaseCameraFragment() {

    /**
     * Scoped to this fragment through viewModels() and exposed to BaseCameraFragment through the
     * override.
     */
    override val viewModel: ParkingInputViewModel by viewModels()

    private val binding: FragmentCameraScannerBinding by viewBinding(FragmentCameraScannerBinding::bind)

    /**
     * Unlike the connection and error-code dialogs, this one passes no dismissAction, so only its
     * positive button calls bindImageAnalysis.
     */
    private fun showSomethingWentWrongDialog() {
        showFragmentDialogWithMessagesDefaults(
            messageRes = R.string.error_something_went_wrong,
            positiveTextRes = R.string.parking_ticket_scan,
            negativeTextRes = R.string.action_close,
            negativeAction = {
                findNavController().navigateUp()
            },
            positiveAction = {
                bindImageAnalysis()
            },
        )
    }

    private fun showConnectionErrorDialog() {
        showFragmentDialogWithMessagesDefaults(
            messageRes = R.string.error_connection,
            positiveTextRes = R.string.parking_ticket_scan,
            negativeTextRes = R.string.action_close,
            negativeAction = {
                findNavController().navigateUp()
            },
            positiveAction = {
                bindImageAnalysis()
            },
            dismissAction = {
                bindImageAnalysis()
            },
        )
    }

    /**
     * The code may be null and is passed unchanged to ErrorMapper, which picks the message
     * resource.
     */
    private fun showErrorCodeDialog(integer: Int?) {
        showFragmentDialogWithMessagesDefaults(
            titleRes = R.string.error_something_went_wrong,
            messageRes = ErrorMapper.toErrorResId(integer),
            positiveTextRes = R.string.parking_ticket_scan,
            negativeTextRes = R.string.action_close,
            negativeAction = {
                findNavController().navigateUp()
            },
            positiveAction = {
                bindImageAnalysis()
            },
            dismissAction = {
                bindImageAnalysis()
            },
        )
    }

    /**
     * Calls the base implementation first, then starts the analyzer again with a CODE_128-only
     * callback that runs for every decoded value.
     */
    override fun stopAnalyzer() {
        super.stopAnalyzer()

        analyzer.start(BarcodeFormat.FORMAT_CODE_128) {
            screenTracker.trackMainScreen(MainScreenEvent.SCANNED_PARKING_BARCODE_ON_SCANNER_SCREEN)
            viewModel.onNumberChanged(it)
            // A null inputValid value counts as invalid, so scanning continues. Stopping the
            // analyzer after submitting keeps later frames from sending the same number again
            // while the lookup runs.
            if (viewModel.inputValid.value == true) {
                viewModel.onNumberInputCompleted()
                analyzer.stop()
            }
        }

    }

    /**
     * Routes the lookup result by status. A null ticket and a ticket with a null status both fall
     * through to the not-found dialog.
     */
    private fun showTicketDialog(ticket: ParkingTicket?) {
        if (ticket?.status != null) {
            when (ticket.status) {
                // The message depends on price. A price of 0.0 gives the not-activated text, while
                // any other price, such as 150.0, shows the server error text.
                ParkingTicket.TicketStatus.NOT_ACTIVATE -> showFragmentSingleButtonDialogDefaults(
                    titleRes = R.string.parking_ticket_dialog_title,
                    messageRes = if (ticket.price == 0.0) R.string.parking_ticket_not_activate else R.string.error_server,
                    dismissAction = {
                        findNavController().navigateUp()
                    },
                    buttonAction = {
                        bindImageAnalysis()
                    },
                )
                ParkingTicket.TicketStatus.ACTIVATE -> {
                    // Opens payment with the ticket; scanning is not resumed here.
                    navigator.openParkingPayment(ticket)
                }
                ParkingTicket.TicketStatus.NOT_VALID -> showFragmentSingleButtonDialogDefaults(
                    titleRes = R.string.parking_ticket_dialog_title,
                    messageRes = R.string.parking_ticket_not_valid,
                    dismissAction = {
                        findNavController().navigateUp()
                    },
                    buttonAction = {
                        bindImageAnalysis()
                    },
                )
                else -> {}
            }
        } else {
            // No ticket or no status: offer to scan again or close the screen
            showFragmentDialogWithMessagesDefaults(
                messageRes = R.string.parking_ticket_not_found,
                positiveTextRes = R.string.parking_ticket_scan,
                negativeTextRes = R.string.action_close,
                negativeAction = {
                    findNavController().navigateUp()
                },
                positiveAction = {
                    bindImageAnalysis()
                },
            )
        }
    }

    /**
     * Without the camera, the scanner cannot run, so the user is sent to manual entry instead.
     */
    override fun doOnCameraPermissionDenied() {
        navigator.openParkingManualInput()
    }

    /**
     * Both getters hand the base class the views from this layout's binding; they need the view to
     * exist.
     */
    override fun getFlashButton(): ImageView {
        return binding.scannerIconFlash
    }

    override fun getPreviewView(): PreviewView {
        return binding.scannerPreview
    }

    /**
     * Each event goes through handle. Loading shows the loader, and both success and error hide it
     * before any dialog opens.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.iconBack.setOnClickListener { findNavController().navigateUp() }
        binding.mask.setImageResource(R.drawable.ic_barcode_scanner_mask_16_9)
        binding.title.text = getString(R.string.parking_scanner_read_barcode)
        viewModel.ticketResult.observe(viewLifecycleOwner, LiveDataObserver { result ->
            handle(
                result,
                onLoading = ::enableLoader,
                onSuccess = { ticket ->
                    onHideLoading()
                    showTicketDialog(ticket)
                },
                onError = { e ->
                    onHideLoading()
                    handleCustomException(
                        e,
                        { showConnectionErrorDialog() },
                        { code -> showErrorCodeDialog(code) },
                        { showSomethingWentWrongDialog() }
                    )
                },
            )
        })
        // Manual entry stays available while the camera is running.
        binding.scannerDontRead.makeTextClickable(
            color = -1,
            underline = true,
            onClick = {
                navigator.openParkingManualInput()
            }
        )
    }

    /**
     * Called by the base class and by the loading branch of the ticketResult observer.
     */
    override fun enableLoader() {
        binding.scannerLoader.show()
    }

    override fun onHideLoading() {
        binding.scannerLoader.hide()
    }

}
