/*
 * Hides the order screen's loader first and then passes the exception to the fragment's own
 * handleCustomException, in that order.
 */
package com.zalderia.ui.delivery.makingorder

import com.zalderia.staff.domain.exception.CustomException
import view.hide

class HideLoaderAndShowErrorAction(private val fragment: DeliveryOrderFragment) : Function1<CustomException, Unit> {
    final override fun invoke(e: CustomException) {
        fragment.binding.deliveryOrderLoader.hide()
        fragment.handleCustomException(e)
    }
}
