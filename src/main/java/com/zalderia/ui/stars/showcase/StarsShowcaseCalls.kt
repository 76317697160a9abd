package com.zalderia.ui.stars.showcase

import com.zalderia.staff.domain.exception.CustomException
import com.zalderia.staff.domain.exception.ExceptionType
import app.ui.binding2.StarsShowcaseBottomSheetBinding
import payment.PaymentUseCase

/** The store balances of [PaymentUseCase.storeBalancesFlow], called as a function in this package. */
internal fun PaymentUseCase.storeBalancesFlow() = storeBalancesFlow

/** The category the showcase is filtered by, or null for all. */
internal fun StarsShowcaseViewModel.getCategory() = category

/**
 * Runs the callback for this error's kind: [noInternet] without a connection, [serverError] when
 * the server answered with an error, [unknown] otherwise.
 */
fun CustomException.handleException(noInternet: () -> Unit, serverError: () -> Unit, unknown: () -> Unit) =
    when (exceptionType) {
        ExceptionType.INTERNET_EXCEPTION -> noInternet()
        ExceptionType.API_EXCEPTION -> serverError()
        else -> unknown()
    }

/** The root of the filter sheet. */
internal val StarsShowcaseBottomSheetBinding.starsShowcaseFilter get() = bottomSheetRoot
