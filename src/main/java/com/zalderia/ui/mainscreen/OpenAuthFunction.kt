/*
 * Function object that forwards each invocation to the fragment's openAuth.
 */
package com.zalderia.ui.mainscreen

internal class OpenAuthFunction(private val receiver: MainScreenFragment) : () -> Unit {

    fun openAuth() {
        receiver.openAuth()
    }

    override fun invoke() {
        openAuth()
    }
}
