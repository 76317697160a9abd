/*
 * Passes each Boolean it receives unchanged to the fragment's onTouch through invoke.
 */
package com.zalderia.ui.mainscreen

internal class TouchToggleFunction(private val receiver: MainScreenFragment) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        onTouch(p1)
    }

    fun onTouch(p1: Boolean) {
        receiver.onTouch(p1)
    }
}
