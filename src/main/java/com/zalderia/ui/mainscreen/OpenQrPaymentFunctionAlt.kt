/*
 * Function object that, like OpenQrPaymentFunction, forwards invocations to openQrPayment.
 */
package com.zalderia.ui.mainscreen

internal class OpenQrPaymentFunctionAlt(private val receiver: MainScreenFragment) : () -> Unit {

    fun openQrPayment() {
        receiver.openQrPayment()
    }

    override fun invoke() {
        openQrPayment()
    }
}
