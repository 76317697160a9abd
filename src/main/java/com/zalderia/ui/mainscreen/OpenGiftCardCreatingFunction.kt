/*
 * Function object that, when invoked, forwards the call to the fragment's
 * openGiftCardCreatingFragment method.
 */
package com.zalderia.ui.mainscreen

internal class OpenGiftCardCreatingFunction(private val receiver: MainScreenFragment) : () -> Unit {

    fun openGiftCardCreatingFragment() {
        receiver.openGiftCardCreatingFragment()
    }

    override fun invoke() {
        openGiftCardCreatingFragment()
    }
}
