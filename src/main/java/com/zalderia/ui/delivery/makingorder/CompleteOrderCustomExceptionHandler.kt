/*
 * Function-typed callback that forwards each custom exception to the owning fragment's
 * handleCustomException, adding nothing else.
 */
package com.zalderia.ui.delivery.makingorder

import com.zalderia.staff.domain.exception.CustomException

internal class CompleteOrderCustomExceptionHandler(private val fragment: DeliveryOrderFragment) :
    (CustomException) -> Unit {
    override fun invoke(p1: CustomException) {
        fragment.handleCustomException(p1)
    }
}
