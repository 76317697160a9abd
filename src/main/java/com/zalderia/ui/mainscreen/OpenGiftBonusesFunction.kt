/*
 * Function object that forwards each invocation to the fragment's openGiftBonusesBottomSheet
 * method.
 */
package com.zalderia.ui.mainscreen

internal class OpenGiftBonusesFunction(private val receiver: MainScreenFragment) : () -> Unit {

    fun openGiftBonusesBottomSheet() {
        receiver.openGiftBonusesBottomSheet()
    }

    override fun invoke() {
        openGiftBonusesBottomSheet()
    }
}
