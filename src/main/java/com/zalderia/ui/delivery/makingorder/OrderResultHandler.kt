/*
 * Routes the result of placing a delivery order after hiding the loader: a payment form link comes
 * first, then an order id, then one of two error dialogs.
 */
package com.zalderia.ui.delivery.makingorder

import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.delivery.DeliveryOrderResult
import app.fragment2.showDefaultErrorDialog
import app.ui3.showFragmentSingleButtonDialog as showFragmentSingleButtonDialogDefaults

internal class OrderResultHandler(private val fragment: DeliveryOrderFragment) : (DeliveryOrderResult?) -> Unit {
    fun onOrderResult(result: DeliveryOrderResult?) {
        fragment.onHideLoading()
        val formUrl = result?.formUrl
        val orderId = result?.orderId
        // A non-empty formUrl wins; for example, a result with both formUrl and orderId opens the
        // payment link and ignores the id.
        val isFormUrlEmpty = formUrl == null || formUrl.isEmpty() == true
        if (isFormUrlEmpty) {
            val isOrderIdEmpty = orderId == null || orderId.isEmpty() == true
            if (isOrderIdEmpty) {
                // A null result shows the unavailable-address message, while a non-null result
                // lacking both fields shows the default error.
                if (result == null) {
                    fragment.showFragmentSingleButtonDialogDefaults(messageRes = R.string.error_chosen_address_is_not_available)
                } else {
                    showDefaultErrorDialog(fragment)
                }
            } else {
                DeliveryOrderFragment.callSubmitPayment(fragment, orderId!!)
            }
        } else {
            DeliveryOrderFragment.callOpenPaymentLink(fragment, formUrl!!)
        }
    }

    override fun invoke(result: DeliveryOrderResult?) {
        onOrderResult(result)
    }
}
