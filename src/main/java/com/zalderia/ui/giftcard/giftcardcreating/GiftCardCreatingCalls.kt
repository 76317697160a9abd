package com.zalderia.ui.giftcard.giftcardcreating

import com.zalderia.staff.domain.exception.CustomException
import com.zalderia.ui.stars.showcase.handleException as handleKind
import payment.PaymentUseCase

/** The store balances of [PaymentUseCase.storeBalancesFlow], under the getter name this package calls. */
internal fun PaymentUseCase.getStoreBalancesFlow() = storeBalancesFlow

/** [onNetworkException] without a connection, [onHttpException] for a server error, [onOther] otherwise. */
internal fun handleException(
    cause: CustomException,
    onNetworkException: () -> Unit,
    onHttpException: () -> Unit,
    onOther: () -> Unit,
) = cause.handleKind(onNetworkException, onHttpException, onOther)
