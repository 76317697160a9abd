/*
 * Handles a bank card choice by first logging an analytics event with parameters mapped from the
 * card's QR payment type. It then tells the view model to select that card.
 */
package com.zalderia.ui.delivery.makingorder

import app.analytics.events.PaymentTypeEvent
import app.mapper2.ParamsMapper
import com.zalderia.staff.domain.models.extrapayment.BankCard

class PaymentCardSelector(private val fragment: DeliveryOrderFragment) : Function1<BankCard, Unit> {
    final override fun invoke(card: BankCard) {
        fragment.baseBinder.track(PaymentTypeEvent.CLICK_CHANGE_PAYMENT_TYPE_ON_DELIVERY, ParamsMapper.toPaymentTypeParams(card.qrPaymentType))
        fragment.viewModel.selectBankCard(card)
    }
}
