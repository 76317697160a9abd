/*
 * Passes each emitted selected bank card, including null, straight to refreshSelectedBankCardView.
 * Collection is started by observeBankCard.
 */
package com.zalderia.ui.delivery.makingorder

import com.zalderia.staff.domain.models.extrapayment.BankCard
import kotlinx.coroutines.flow.FlowCollector

internal class BankCardCollector(private val fragment: DeliveryOrderFragment) : FlowCollector<BankCard?> {
    override suspend fun emit(value: BankCard?) {
        fragment.refreshSelectedBankCardView(value)
    }
}
