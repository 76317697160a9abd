/*
 * Runs a camera scanner that reads QR codes and passes on only those whose host belongs to one of
 * two configured link domains, as a URL request to the view model. Decoded values are filtered in
 * stopAnalyzer. The view model answers through two event streams: one opens the QR payment screen
 * through the navigator, the other shows an error dialog whose button binds image analysis again.
 * Each decoded value stops the analyzer, so only one code is handled until scanning is bound
 * again.
 */
package com.zalderia.ui.payment.scanner

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.camera.view.PreviewView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import barcode.BarcodeFormat
import by.kirich1409.viewbindingdelegate.viewBinding
import app.payments2.BaseCameraFragment
import com.zalderia.patriot.R
import app.ui.binding2.ScannerBinding
import bindingutils.emptyVbCallback
import app.ui3.showFragmentSingleButtonDialog as showFragmentSingleButtonDialogDefaults
import event.EventObserver
import app.link.UrlViewModel
import view.hide

class QrScannerFragment: BaseCameraFragment() {

    private val binding by viewBinding(
        { fragment: Fragment -> ScannerBinding.bind(fragment.requireView()) },
        emptyVbCallback()
    )

    override val viewModel: UrlViewModel by viewModels()
    private val scannerController get() = analyzer
    private val scannerPresenter get() = navigator

    /** Scanning starts again once the user has read why the code was refused. */
    private fun resumeScanning() = bindImageAnalysis()

    override fun getFlashButton(): ImageView = binding.scannerIconFlash

    override fun getPreviewView(): PreviewView = binding.scannerPreview

    override fun stopAnalyzer() {
        super.stopAnalyzer()
        scannerController.start(BarcodeFormat.FORMAT_QR_CODE) { qrCodeValue ->
            if (hasLinkHost(qrCodeValue, getString(R.string.universal_link_domain1))
                || hasLinkHost(qrCodeValue, getString(R.string.universal_link_domain2))) {
                viewModel.openUrl(qrCodeValue)
            }
            // This runs for every decoded value, matched or not, so a rejected code also leaves
            // the analyzer stopped until it is bound again.
            scannerController.stop()
        }
    }

    override fun initViews() {
        super.initViews()
        viewModel.dismissEvents.observe(viewLifecycleOwner, EventObserver {
            showFragmentSingleButtonDialogDefaults(
                titleRes = R.string.error_incorrect_qr_code,
                messageRes = R.string.message_stars_scanner_not_receipt,
                buttonTextRes = R.string.ok,
                buttonAction = ::resumeScanning
            )
        })

        viewModel.linkEvents.observe(viewLifecycleOwner, EventObserver {
            scannerPresenter.openQrPayment(it)
        })
    }

    override fun observeViewModel() {
        super.observeViewModel()
        binding.scannerDontRead.hide()
        binding.mask.setImageResource(R.drawable.ic_qrcode_scanner_mask_4_4)
        binding.mask.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.title.text = getString(R.string.title_qr_scanner)
        binding.iconBack.setOnClickListener(::onBackClicked)
    }

    private fun onBackClicked(v: View) {
        findNavController().navigateUp()
    }

    private fun hasLinkHost(value: String, domain: String): Boolean {
        val host = Uri.parse(value.trim()).host?.lowercase() ?: return false
        val expected = (Uri.parse(domain).host ?: domain.substringBefore('/')).lowercase()
        if (expected.isEmpty()) return false
        // The leading dot stops a host such as badexample.com from matching example.com, while
        // subdomains of the expected host still match.
        return host == expected || host.endsWith(".$expected")
    }

}
