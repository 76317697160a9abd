/*
 * Passes each complete bank card list from bankCardsStateFlow to refreshPayment. An empty list is
 * forwarded as well.
 */
package com.zalderia.ui.delivery.makingorder

import com.zalderia.staff.domain.models.extrapayment.BankCard
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentListCollector(private val fragment: DeliveryOrderFragment) : FlowCollector<List<BankCard>> {
    override suspend fun emit(value: List<BankCard>) {
        fragment.refreshPayment(value)
    }
}
