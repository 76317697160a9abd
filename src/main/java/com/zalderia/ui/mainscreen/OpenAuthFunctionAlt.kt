/*
 * Function object that, like OpenAuthFunction, forwards invocations to the fragment's openAuth.
 */
package com.zalderia.ui.mainscreen

internal class OpenAuthFunctionAlt(private val receiver: MainScreenFragment) : () -> Unit {

    fun openAuth() {
        receiver.openAuth()
    }

    override fun invoke() {
        openAuth()
    }
}
