/*
 * Shows the screen that follows a delivery order: a title and icon chosen by whether payment is
 * still pending, the order number, and an optional cheque block. Navigation arguments feed the
 * view model factory, and the fragment reads those values back through the view model's getters.
 * Both close controls navigate up. The cheque button records an analytics event and passes the
 * cheque link to the injected WebNavigator.
 */
package com.zalderia.ui.delivery.success

import app.analytics.events.MainScreenEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.payments2.BaseFragment
import bindingdelegate.viewBinding
import bindingutils.AppModule
import app.ui.binding2.DeliverySuccessBinding as FragmentDeliverySuccessBinding
import com.zalderia.patriot.R
import delivery.DeliverySuccessFragmentArgs
import org.koin.core.component.inject
import ui.applyToolbarInsets
import view.hide
import view.makeInvisibleAll
import view.show
import web.WebNavigator

class DeliverySuccessFragment : BaseFragment(R.layout.fragment_delivery_success) {

    /**
     * Binds against requireView(), so it may only be read once the fragment's view exists.
     */
    private val binding: FragmentDeliverySuccessBinding by viewBinding(
        this,
        { fragment: Fragment -> FragmentDeliverySuccessBinding.bind(fragment.requireView()) },
        AppModule.emptyCallback()
    )

    private val navArgs: DeliverySuccessFragmentArgs by navArgs()
    /**
     * The view model is scoped to this fragment. The factory reads navArgs only when the view
     * model is first accessed, so the order id, pending flag and cheque link come from the
     * navigation arguments at that moment.
     */
    override val viewModel: DeliverySuccessViewModel by viewModels ({ this }) { DeliverySuccessViewModel.Factory(navArgs.orderId, navArgs.isWaitingPayment, navArgs.chequeUrl) }

    private val analyticsTracker: WebNavigator by inject()

    override fun initViews() {

    }

    override fun observeViewModel() {
        applyToolbarInsets(binding.root)
        layoutClickListener(binding.root)

        binding.closeIcon.setOnClickListener { onCloseClicked(it) }
        binding.closeButton.setOnClickListener { onDoneClicked(it) }

        // A pending payment gets the info icon and the awaiting-payment title; every other case is
        // shown as a completed payment.
        if (viewModel.isPaymentPending()) {
            binding.title.setText(R.string.awaiting_payment)
            binding.image.setImageResource(R.drawable.ic_info)
        } else {
            binding.title.setText(R.string.payment_was_successful)
            binding.image.setImageResource(R.drawable.ic_check_white_background_green_53)
        }

        binding.text.text = getString(R.string.delivery_order_number_value, viewModel.getOrderId())

        // The cheque section is shown only when a cheque link was passed in
        if (!viewModel.getChequeUrl().isNullOrBlank()) {
            binding.sendCheque.run {
                root.show()
                openButton.setOnClickListener { onEmailChequeClicked(it) }

                emailTitleHint.makeInvisibleAll(
                    emailLayout,
                    sendButton
                )
            }
        } else {
            binding.sendCheque.root.hide()
        }
    }

    private fun onCloseClicked(view: View) {
        findNavController().navigateUp()
    }

    private fun onDoneClicked(view: View) {
        findNavController().navigateUp()
    }

    /**
     * This handler is attached only when the cheque link is non-blank, so the link read here has
     * already passed that check.
     */
    private fun onEmailChequeClicked(view: View) {
        screenTracker.track(MainScreenEvent.CLICK_DELIVERY_OPEN_CHECK_ON_SUCCESS_SCREEN)
        analyticsTracker.open(viewModel.getChequeUrl() ?: "")
    }
}
