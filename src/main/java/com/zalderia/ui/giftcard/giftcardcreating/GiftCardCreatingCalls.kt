package com.zalderia.ui.giftcard.giftcardcreating

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.features.PaymentFeatureConfig
import app.giftcard.ui2.GiftCardNavigation
import app.navigation.navigateSafe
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

/** Bonuses can go towards the gift card where the [appFeatureId] feature takes them. */
internal fun PaymentFeatureConfig.isEnabled(appFeatureId: String) = isBonusPaymentAllowed(appFeatureId)

/** Opens the payment of the gift card being made, once its amount is chosen. */
internal class GiftCardCreatingRouter(private val navController: NavController) {
    fun openNextScreen() = navigateSafe(navController, GiftCardNavigation.paymentAction())
}

internal val GiftCardCreatingFragment.router get() = GiftCardCreatingRouter(findNavController())
