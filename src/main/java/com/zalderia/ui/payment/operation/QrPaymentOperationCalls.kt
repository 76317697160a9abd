package com.zalderia.ui.payment.operation

import com.zalderia.common.assets.widgets.TextInputLayoutWithRightAlignError
import com.zalderia.staff.domain.models.card.Card
import com.zalderia.ui.widgets.cheque.PaymentCheque
import gg.QrPaymentOperationViewModel

/*
 * The names and argument forms the QR payment result screen calls; each hands on to the member that does the work.
 */

/** The loaded bonus card fills the e-mail field: its own address, else the one used last. */
fun QrPaymentOperationViewModel.initEmail(card: Card?) = prefillEmailFromCard(card)

fun PaymentCheque.setReceiptDetails(organizationName: String?, address: String?) =
    setReceiptDetails(pointTitle = organizationName, pointAddress = address)

/** Shows [errorText] under the field; with [hideError] the field's error is cleared instead. */
fun TextInputLayoutWithRightAlignError.showErrorMessage(errorText: String, hideError: Boolean) =
    if (hideError) clearError() else showErrorMessage(error = errorText)
