/*
 * Function object that forwards each invocation to the fragment's openQrPayment.
 */
package com.zalderia.ui.mainscreen

internal class OpenQrPaymentFunction(private val receiver: MainScreenFragment) : () -> Unit {

    fun openQrPayment() {
        receiver.openQrPayment()
    }

    override fun invoke() {
        openQrPayment()
    }
}
