package com.zalderia.ui.giftcard.giftcardpayment

import payment.viewmodel.BaseDraftPaymentsViewModel

/** The id of the draft created for this payment, or null before it is created. */
internal fun BaseDraftPaymentsViewModel.getCreatedDraftId() = createdDraftId

/** The e-mail the receipt goes to. */
internal fun BaseDraftPaymentsViewModel.getEmailFlow() = emailFlow
