/*
 * Opens the tooltip at once when all offers are shown; otherwise adds the window flag and
 * schedules StarsHintRunnable on the main looper after 300 ms.
 */
package com.zalderia.ui.mainscreen

import android.os.Handler
import android.os.Looper
import android.view.View
import app.lifecycle.addWindowFlag

class ViewPostRunnable(
    private val view: View,
    private val fragment: MainScreenFragment
) : Runnable {

    override fun run() {
        if (fragment.viewModel.offersVisibility == MainScreenViewModel.OffersVisibility.SHOW_ALL) {
            fragment.openTooltip()
            return
        }
        fragment.addWindowFlag()
        // Start the stars hint after a short delay.
        val handler = Handler(Looper.getMainLooper())
        val runnable = StarsHintRunnable(fragment)
        handler.postDelayed(runnable, 300L)
    }
}
