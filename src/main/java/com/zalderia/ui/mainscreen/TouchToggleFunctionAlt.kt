/*
 * Like TouchToggleFunction, passes each received Boolean unchanged to the fragment's onTouch.
 */
package com.zalderia.ui.mainscreen

internal class TouchToggleFunctionAlt(private val receiver: MainScreenFragment) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        onTouch(p1)
    }

    fun onTouch(p1: Boolean) {
        receiver.onTouch(p1)
    }
}
