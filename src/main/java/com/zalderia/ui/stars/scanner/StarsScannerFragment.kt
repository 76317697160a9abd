/*
 * Runs a camera screen that scans QR codes and turns each scan into a stars-earning request
 * through StarsScannerViewModel. BaseCameraFragment supplies the camera preview, flash button and
 * analysis hooks. The stopAnalyzer override here starts the barcode analyzer for QR codes, passes
 * the first result to viewModel.onScanned and stops it. Outcomes come back through scanResult2,
 * for a rejected code, and earnedStars2, for loading, success or error. Each resulting dialog
 * either resumes scanning through bindImageAnalysis, on rescan or dismiss, or pops the back stack
 * on close.
 */
package com.zalderia.ui.stars.scanner

import android.os.Bundle
import android.widget.ImageView
import androidx.camera.view.PreviewView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analytics.events.MainScreenEvent
import barcode.BarcodeFormat
import by.kirich1409.viewbindingdelegate.viewBinding
import app.payments2.BaseCameraFragment
import app.ui.binding2.ScannerBinding as FragmentCameraScannerBinding
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.stars.StarsEarnModel
import app.ui3.showFragmentDialogWithMessages
import app.ui3.showFragmentSingleButtonDialog
import app.ui3.showTripleChoiceDialog
import com.zalderia.errors.ErrorCode
import event.EventObserver
import app.text.formatWithThousands
import loadable.handle as handleResource
import app.mapper.ErrorMapper
import stars.scanner.StarsScannerViewModel
import app.lifecycle.clearTransitions
import app.ui.utils.getQuantityStringFromFragment
import view.hide
import view.show

class StarsScannerFragment : BaseCameraFragment() {
    override val viewModel: StarsScannerViewModel by viewModels()

    private val binding by viewBinding(FragmentCameraScannerBinding::bind)

    override fun getFlashButton(): ImageView =
        binding.scannerIconFlash

    override fun getPreviewView(): PreviewView =
        binding.scannerPreview

    /**
     * Short read-only aliases for members inherited from BaseCameraFragment, read on each access.
     */
    private val router get() = navigator
    private val tracker get() = screenTracker
    private val barcodeScanner get() = analyzer

    /**
     * Forwards to the base handleCustomException, which decides which of the three callbacks runs
     * for the given exception.
     */
    private fun handleException(
        exception: com.zalderia.staff.domain.exception.CustomException?,
        onInternetError: () -> Unit,
        onKnownError: (Int?) -> Unit,
        onAnyError: () -> Unit,
    ) = handleCustomException(exception, onInternetError, onKnownError, onAnyError)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearTransitions()
    }

    /**
     * Besides the base observers, this adjusts the shared scanner layout for stars: it hides the
     * "can't read" control, sets a square mask and title, and makes the back icon pop the
     * navigation stack.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        binding.scannerDontRead.hide()
        binding.mask.setImageResource(R.drawable.ic_qrcode_scanner_mask_4_4)
        binding.mask.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.title.text = getString(R.string.stars_scanner_title)
        binding.iconBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun initViews() {
        super.initViews()
        // A scanned code that the view model rejects shows an error dialog; its OK button rebinds
        // image analysis, because the analyzer stopped itself after that scan.
        viewModel.scanResult2.observe(viewLifecycleOwner, EventObserver {
            showFragmentSingleButtonDialog(titleRes = R.string.error_incorrect_qr_code, messageRes = R.string.message_stars_scanner_not_receipt, buttonTextRes = R.string.ok, buttonAction = { bindImageAnalysis() })
        })
        // The loader stays visible from the loading state until success or error, and both of
        // those branches hide it before showing any dialog.
        viewModel.earnedStars2.observe(viewLifecycleOwner) {
            it.handleResource(
                onLoading = { binding.scannerLoader.show() },
                onSuccess = {
                    binding.scannerLoader.hide()
                    tracker.trackMainScreen(MainScreenEvent.EARNED_QR_ON_STARS_SCANNER)
                    onEarnedStars(it)
                },
                onError = {
                    binding.scannerLoader.hide()
                    // connection error, error code, unknown error
                    handleException(it, { retryConnection() }, { onEarnError(it) }, { retryScan() })
                }
            )
        }
    }

    override fun stopAnalyzer() {
        super.stopAnalyzer()
        // Only the first QR result is handled: the callback stops the scanner, so one scan yields
        // one request, and scanning resumes only when a dialog calls bindImageAnalysis.
        barcodeScanner.start(BarcodeFormat.FORMAT_QR_CODE) {
            tracker.trackMainScreen(MainScreenEvent.SCANNED_QR_ON_STARS_SCANNER)
            viewModel.onScanned(it)
            barcodeScanner.stop()
        }
    }

    /**
     * Same choices as retryConnection, with a generic message: rescan and dismiss both resume
     * analysis, and close leaves the screen.
     */
    private fun retryScan() {
        showFragmentDialogWithMessages(messageRes = R.string.error_something_went_wrong, positiveTextRes = R.string.message_stars_scanner_scanner, negativeTextRes = R.string.action_close, positiveAction = { bindImageAnalysis() }, negativeAction = { findNavController().popBackStack() }, dismissAction = { bindImageAnalysis() })
    }

    private fun retryConnection() {
        showFragmentDialogWithMessages(messageRes = R.string.error_connection, positiveTextRes = R.string.message_stars_scanner_scanner, negativeTextRes = R.string.action_close, positiveAction = { bindImageAnalysis() }, negativeAction = { findNavController().popBackStack() }, dismissAction = { bindImageAnalysis() })
    }

    /**
     * Chooses the dialog by code. If isDefiniteError is true and the code is not
     * STAR_BILL_DUPLICATE, a three-button dialog titled as scanned adds a support email action. If
     * it is a definite duplicate, the same title appears with two buttons. Otherwise, including
     * null, a "something went wrong" title appears with two buttons. ErrorMapper supplies the
     * message in every case.
     */
    private fun onEarnError(errorCode: Int?) {
        val title = if (StarsEarnModel.isDefiniteError(errorCode)) {
            R.string.qr_code_scanned
        } else {
            R.string.error_something_went_wrong
        }
        val errorCodeValue = ErrorMapper.fromCode(errorCode)
        val errorMessage = ErrorMapper.toErrorResId(errorCode)
        if (StarsEarnModel.isDefiniteError(errorCode) && errorCodeValue != ErrorCode.STAR_BILL_DUPLICATE) {
            showTripleChoiceDialog(titleRes = title, messageRes = errorMessage, neutralTextRes = R.string.message_stars_scanner_scanner, positiveTextRes = R.string.action_get_write_support, negativeTextRes = R.string.action_close, neutralAction = { bindImageAnalysis() }, positiveAction = { viewModel.sendEmailMessageToDeveloper() }, negativeAction = { findNavController().popBackStack() }, dismissAction = { bindImageAnalysis() })
        } else {
            showFragmentDialogWithMessages(titleRes = title, messageRes = errorMessage, positiveTextRes = R.string.message_stars_scanner_scanner, negativeTextRes = R.string.action_close, positiveAction = { bindImageAnalysis() }, negativeAction = { findNavController().popBackStack() }, dismissAction = { bindImageAnalysis() })
        }
    }

    /**
     * The two message arguments are the thousands-formatted amount and the matching plural word;
     * the positive button opens the stars catalog, while rescan and dismiss resume analysis.
     */
    private fun onEarnedStars(earned: Double?) {
        // A null amount is formatted as "null" and picks the plural form for 0. The plural
        // count truncates toward zero, so 2.7 stars uses the form for 2.
        showTripleChoiceDialog(titleRes = R.string.qr_code_scanned, messageRes = R.string.message_stars_scanner_dialog, messageArgs = arrayOf<Any>(earned?.formatWithThousands().toString(), getQuantityStringFromFragment(R.plurals.plurals_stars, earned?.toInt() ?: 0)), neutralTextRes = R.string.message_stars_scanner_scanner, positiveTextRes = R.string.gifts_and_goods, negativeTextRes = R.string.action_close, neutralAction = { bindImageAnalysis() }, positiveAction = {
            router.openStarsCatalog()
        }, negativeAction = { findNavController().popBackStack() }, dismissAction = { bindImageAnalysis() })
    }
}
