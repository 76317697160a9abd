/*
 * Function object that forwards each invocation to the fragment's showStarsBottomSheet method.
 */
package com.zalderia.ui.mainscreen

internal class ShowStarsBottomSheetFunction(private val receiver: MainScreenFragment) : () -> Unit {

    fun showStarsBottomSheet() {
        receiver.showStarsBottomSheet()
    }

    override fun invoke() {
        showStarsBottomSheet()
    }
}
