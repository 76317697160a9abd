/*
 * A list-payments view model whose payment type key is the fixed string "extraPayment".
 */
package ui.payment

import payment.viewmodel.BaseListPaymentsViewModel

class ExtraPaymentMethod : BaseListPaymentsViewModel() {
    override val paymentType: String
        get() = "extraPayment"
}
