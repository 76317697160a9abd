/*
 * Holds the order id, pending-payment flag and cheque link for the success screen. When created,
 * it launches separate jobs that clear the local basket and reset the current order.
 */
package com.zalderia.ui.delivery.success

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.component.inject
import app.delivery.DeliveryBasketUc
import app.delivery.DeliveryOrderUc
import app.viewmodel.BaseViewModel

class DeliverySuccessViewModel constructor(
    private val orderId: String,
    private val isWaitingPayment: Boolean,
    private val chequeUrl: String?
): BaseViewModel() {

    private val chequeRepository: DeliveryBasketUc by inject()
    private val orderRepository: DeliveryOrderUc by inject()

    /**
     * Runs once per view model instance, so the cleanup is not repeated while the same instance
     * survives fragment recreation.
     */
    init {
        launchJob { chequeRepository.clearLocalBasket() }
        launchJob { orderRepository.resetOrder() }
    }

    /**
     * The third argument, named email, is stored as the view model's cheque link.
     */
    class Factory(
        private val orderId: String,
        private val isWaitingPayment: Boolean,
        private val email: String?
    ): ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DeliverySuccessViewModel(orderId, isWaitingPayment, email) as T
        }
    }

    fun isPaymentPending(): Boolean =
        isWaitingPayment

    fun getOrderId(): String =
        orderId

    fun getChequeUrl(): String? =
        chequeUrl
}
