/*
 * Error callback that accepts any CustomException and does nothing with it.
 */
package com.zalderia.ui.mainscreen

import com.zalderia.staff.domain.exception.CustomException

internal object ErrorIgnorer : (CustomException) -> Unit {

    // Intentionally does nothing.
    override fun invoke(customException: CustomException) {
    }
}
