package com.zalderia.ui.payment.topay

import com.zalderia.ui.widgets.cheque.PaymentCheque

/** The place the payment goes to, on the cheque. */
fun PaymentCheque.setPlaceInfo(title: String?, address: String?, currentBonus: String?) =
    setReceiptDetails(title, address, currentBonus)
