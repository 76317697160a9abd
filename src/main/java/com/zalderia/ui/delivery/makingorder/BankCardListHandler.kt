/*
 * Callback for loaded bank cards that only hides the fragment's loading indicator; the received
 * list itself is never read.
 */
package com.zalderia.ui.delivery.makingorder

import com.zalderia.staff.domain.models.extrapayment.BankCard

internal class BankCardListHandler(private val fragment: DeliveryOrderFragment) : (List<BankCard>) -> Unit {
    fun onBankCardsLoaded(list: List<BankCard>) {
        fragment.onHideLoading()
    }

    override fun invoke(list: List<BankCard>) {
        onBankCardsLoaded(list)
    }
}
