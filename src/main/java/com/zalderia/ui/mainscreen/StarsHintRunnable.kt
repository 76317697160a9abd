/*
 * Registers a StarsHintTransitionListener on the motion layout under a fixed key, then clicks the
 * second card widget when one exists.
 */
package com.zalderia.ui.mainscreen

internal class StarsHintRunnable(private val fragment: MainScreenFragment) : Runnable {

    override fun run() {
        fragment.binding.motionLayout.addTransitionAction("STARS_HINT_TRANSITION_LISTENER", StarsHintTransitionListener(fragment))
        val cardWidget = fragment.secondCardWidget()
        if (cardWidget != null) {
            cardWidget.callOnClick()
        }
    }
}
