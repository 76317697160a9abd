/*
 * Opens the fragment's tooltip, then calls clearWindowFlag, matching the addWindowFlag call made
 * in ViewPostRunnable.
 */
package com.zalderia.ui.mainscreen

import app.lifecycle.clearWindowFlag

internal class StarsHintTransitionListener(private val fragment: MainScreenFragment) : () -> Unit {

    fun runTransitionEnd() {
        fragment.openTooltip()
        fragment.clearWindowFlag()
    }

    override fun invoke() {
        runTransitionEnd()
    }
}
