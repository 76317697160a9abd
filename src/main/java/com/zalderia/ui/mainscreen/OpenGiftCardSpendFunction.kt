/*
 * Function object that forwards each invocation to the fragment's openGiftCardSpendBarcode method.
 */
package com.zalderia.ui.mainscreen

internal class OpenGiftCardSpendFunction(private val receiver: MainScreenFragment) : () -> Unit {

    fun openGiftCardSpendBarcode() {
        receiver.openGiftCardSpendBarcode()
    }

    override fun invoke() {
        openGiftCardSpendBarcode()
    }
}
