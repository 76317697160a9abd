/*
 * Handles the outcome of completing a delivery order: the loader is hidden first, then either the
 * default error dialog is shown or payment is submitted.
 */
package com.zalderia.ui.delivery.makingorder

import com.zalderia.staff.domain.models.delivery.DeliveryCompleteOrderResult
import app.fragment2.showDefaultErrorDialog

internal class CompleteOrderResultHandler(private val fragment: DeliveryOrderFragment) :
    (DeliveryCompleteOrderResult?) -> Unit {
    override fun invoke(result: DeliveryCompleteOrderResult?) {
        fragment.onHideLoading()
        val orderId = result?.orderId
        val chequeUrl = result?.chequeUrl
        // A null result, or a null or empty orderId, counts as an error; chequeUrl may be null and
        // is passed on unchanged.
        val isError = orderId.isNullOrEmpty()
        if (isError) {
            showDefaultErrorDialog(fragment)
            return
        }
        DeliveryOrderFragment.callSubmitPayment(fragment, orderId!!, chequeUrl)
    }
}
