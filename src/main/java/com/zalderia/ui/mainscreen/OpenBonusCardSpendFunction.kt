/*
 * Function object that forwards each invocation to the fragment's openBonusCardSpendBarcode
 * method.
 */
package com.zalderia.ui.mainscreen

internal class OpenBonusCardSpendFunction(private val receiver: MainScreenFragment) : () -> Unit {

    fun openBonusCardSpendBarcode() {
        receiver.openBonusCardSpendBarcode()
    }

    override fun invoke() {
        openBonusCardSpendBarcode()
    }
}
