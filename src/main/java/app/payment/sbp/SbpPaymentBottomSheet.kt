/*
 * Shows a bottom sheet that lists the SBP banks whose apps are installed, and opens the chosen
 * bank's app on the payment form. The view model's loadable bank list drives three view states
 * through the setXShown helpers: a loader, the bank list, and a placeholder with a retry button.
 * Tapping a bank rebuilds formUrl with that bank's scheme and launches it as an ACTION_VIEW
 * intent. When that activity returns, the sheet posts an empty "BottomSbpFragment" fragment result
 * and dismisses itself. newInstance puts formUrl into the arguments.
 */
package app.payment.sbp

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import animation.animateFade
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.BottomPaymentSbpBinding as LayoutBottomPaymentSbpBinding
import com.zalderia.patriot.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import loadable.handle as handleLoadable
import view.hide

/**
 * Bottom sheet экран для взаимодействия с СБП платеженой системо
 */
class SbpPaymentBottomSheet : BottomSheetDialogFragment() {


    /**
     * Binds to the view returned by onCreateView, so it is usable only from onViewCreated until
     * the view is destroyed.
     */
    private val binding by viewBinding(LayoutBottomPaymentSbpBinding::bind)

    override fun getTheme() = R.style.CustomBottomSheetDialog

    private val viewModel by viewModels<BottomSpbViewModel>()

    private val adapter: SbpBanksAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SbpBanksAdapter()
    }

    /**
     * Read from the arguments on first access, and null when they lack the FORM_URL key.
     */
    private val formUrl: String? by lazy { arguments?.getString(FORM_URL) }

    /**
     * Registered as a field so that it exists before the fragment is created. The result code and
     * data are ignored, so any return from the bank app posts the result and closes the sheet.
     */
    private val browserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        setFragmentResult("BottomSbpFragment", bundleOf())
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.layout_bottom_payment_sbp, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setupRecyclerView(binding.bottomPaymentSbpRecyclerBanks)
        binding.bottomPaymentSbpButtonTryAgain.setOnClickListener {
            viewModel.checkAvailableBanksForSbp()
        }
        // Observing with viewLifecycleOwner stops updates once the sheet's view is destroyed.
        viewModel.getAvailableBanks().observe(viewLifecycleOwner) { banks ->
            banks.handleLoadable(
                onLoading = {
                    setLoaderShown()
                    setPlaceholdersShown(false)
                },
                onSuccess = {
                    val installedPackages =
                        requireContext().packageManager.getInstalledApplications(PackageManager.GET_META_DATA)

                    // Only banks whose app is installed on the device are offered
                    val availableBanks = mutableListOf<SbpBanksAdapter.SbpBanksItem>()
                    it?.forEach { bank ->
                        installedPackages.find { installedApp ->
                            installedApp.packageName == bank.packageName
                        }?.let {
                            // A bank is added at most once, only when its packageName exactly
                            // equals an installed application's package name. Banks with no match
                            // are silently dropped.
                            availableBanks.add(
                                SbpBanksAdapter.SbpBanksItem(
                                    bankName = bank.bankName,
                                    logoURL = bank.logoURL,
                                    onClicked = { openBankApp(bank.schema) }
                                )
                            )
                        }
                    }
                    adapter.submitList(availableBanks)

                    setLoaderShown(false)
                    if (availableBanks.isNotEmpty()) {
                        // If the load succeeds but none of the banks are installed, the list is
                        // hidden and the retry placeholder is shown, the same as on error.
                        setBankListShown()
                        setPlaceholdersShown(false)
                    } else {
                        setBankListShown(false)
                        setPlaceholdersShown()
                    }
                },
                onError = {
                    setBankListShown(false)
                    setPlaceholdersShown()
                    setLoaderShown(false)
                }
            )
        }
        // Starts the first load. The retry button calls the same method, which sends a new loading
        // state through the same observer.
        viewModel.checkAvailableBanksForSbp()
    }

    private fun setBankListShown(isShown: Boolean = true) = with(binding) {
        bottomPaymentSbpRecyclerBanks.run {
            // Showing the list fades it in, and hiding it uses hide.
            if (isShown) animateFade() else hide()
        }
    }

    private fun setLoaderShown(isShown: Boolean = true) = with(binding) {
        bottomPaymentSbpLoader.isVisible = isShown
    }

    private fun setPlaceholdersShown(isShown: Boolean = true) = with(binding) {
        bottomPaymentSbpIconPlaceholder.isVisible = isShown
        bottomPaymentSbpTextPlaceholder.isVisible = isShown
        bottomPaymentSbpButtonTryAgain.isVisible = isShown
    }

    /**
     * The bank's schema becomes the URI scheme, so the system routes the intent to whichever app
     * handles that scheme.
     */
    private fun openBankApp(schema: String) {
        browserLauncher.launch(Intent(Intent.ACTION_VIEW).apply {
            data = buildBankUri(schema)
        })
    }

    // Keeps authority and path of the payment form URL, swapping in the bank app's scheme
    private fun buildBankUri(scheme: String) : Uri {
        val uri = Uri.parse(formUrl)
        val bankUri = Uri.Builder().apply {
            scheme(scheme)
            authority(uri.authority)
            path(uri.path)
        }.build()
        return bankUri
    }

    companion object {
        /**
         * The same key is written by newInstance and read by the formUrl lazy property.
         */
        private const val FORM_URL = "formUrl"

        /** Creates a new Instance of [SbpPaymentBottomSheet] */
        fun newInstance(formUrl: String) = SbpPaymentBottomSheet().apply {
            this.arguments = bundleOf(
                FORM_URL to formUrl
            )
        }
    }
}
