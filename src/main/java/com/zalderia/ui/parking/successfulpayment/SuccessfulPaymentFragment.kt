/*
 * Shows a countdown to a barcode's expiry, with a close button. The exit time comes from the
 * navigation arguments and is passed to CountdownViewModel once the view exists. The view model's
 * timer text LiveData then drives the label, and the close button pops the back stack.
 */
package com.zalderia.ui.parking.successfulpayment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.payments2.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.ExpiredBarcodeBinding as FragmentParkingSuccessfulPaymentBinding
import com.zalderia.patriot.R
import app.payment.CountdownViewModel
import app.payment.SuccessfulPaymentFragmentArgs

class SuccessfulPaymentFragment : BaseFragment(R.layout.fragment_parking_successful_payment) {
    private val binding by viewBinding(FragmentParkingSuccessfulPaymentBinding::bind)
    override val viewModel: CountdownViewModel by viewModels()
    private val barcodeViewModel: SuccessfulPaymentFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendExpiryTime()
    }

    override fun initViews() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is not written after that.
        viewModel.getTimerText().observe(viewLifecycleOwner) {
            // set text to the timer
            binding.timer.text = getString(
                R.string.parking_successful_payment_barcode_expiration_timer,
                it.toString()
            )
        }
    }

    override fun observeViewModel() {
        binding.closeButton.setOnClickListener { findNavController().popBackStack() }
    }

    // send expiry time to the viewModel to start countdown
    private fun sendExpiryTime() {
        // startCountdown takes the time value of exitTime, in milliseconds, as the end point of
        // the countdown.
        val expiryTimeInMillis = barcodeViewModel.exitTime.time
        viewModel.startCountdown(expiryTimeInMillis)
    }
}
