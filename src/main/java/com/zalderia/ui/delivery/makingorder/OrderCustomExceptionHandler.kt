/*
 * Passes each custom exception it receives as a function argument on to the fragment's
 * handleCustomException, adding no handling of its own.
 */
package com.zalderia.ui.delivery.makingorder

import com.zalderia.staff.domain.exception.CustomException

internal class OrderCustomExceptionHandler(private val fragment: DeliveryOrderFragment) : (CustomException) -> Unit {
    fun showCustomException(e: CustomException) {
        fragment.handleCustomException(e)
    }

    override fun invoke(p1: CustomException) {
        showCustomException(p1)
    }
}
