package com.zalderia.ui.payments.draft.topay

import app.home.navigation.NavigationRouter
import com.zalderia.common.assets.widgets.CustomPlaceHolder
import com.zalderia.navigation.model.ToPayRouter

/*
 * The basket payment screen's calls in the forms its view model, placeholder and router take.
 */

/** The basket's total, or null while it is not known. */
val ToPayViewModel.totalPrice: Double? get() = getTotalPrice()

internal fun CustomPlaceHolder.renderEmptyBasketState(onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit) =
    renderEmptyBasketState(onPrimaryClick, onSecondaryClick)

/** The success screen for the paid cheque; screenName picks the screen the purchase started from. */
fun NavigationRouter.openPaymentResult(chequeUrl: String?, chequeId: Long, screenName: ToPayRouter) =
    navigateToPay(chequeUrl, chequeId, screenName)
