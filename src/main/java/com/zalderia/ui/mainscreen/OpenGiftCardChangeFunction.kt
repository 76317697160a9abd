/*
 * Function object that, when invoked, forwards the call to the fragment's
 * openGiftCardChangeFragment method.
 */
package com.zalderia.ui.mainscreen

internal class OpenGiftCardChangeFunction(private val receiver: MainScreenFragment) : () -> Unit {

    fun openGiftCardChangeFragment() {
        receiver.openGiftCardChangeFragment()
    }

    override fun invoke() {
        openGiftCardChangeFragment()
    }
}
