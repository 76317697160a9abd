/*
 * Adds Fragment helpers for back handling, shared-axis transitions, window touch blocking and
 * system bar colors. Every helper except the transition ones calls requireActivity, so it throws
 * when the fragment is not attached.
 */
package app.lifecycle

import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.google.android.material.transition.MaterialSharedAxis as SlideTransition

fun Fragment.addBackPressedCallback(enabled: Boolean = true, onBackPressed: OnBackPressedCallback.() -> Unit): OnBackPressedCallback {
    val callback = object : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            onBackPressed(this)
        }
    }

    // Passing the fragment as the owner makes the dispatcher drop the callback when the fragment
    // is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    return callback
}

fun Fragment.clearTransitions() {
    exitTransition = null
    reenterTransition = null
    enterTransition = null
    returnTransition = null
}

fun Fragment.applyPageTransitions(slideEdge: Int) {
    // Page navigation sets the exit and reenter pair at 150 ms, while dialogs set enter and return
    // at 125 ms.
    exitTransition = SlideTransition(slideEdge, true).apply { setDuration(150) }
    reenterTransition = SlideTransition(slideEdge, false).apply { setDuration(150) }
}

fun Fragment.applyDialogTransitions(slideEdge: Int) {
    enterTransition = SlideTransition(slideEdge, true).apply { setDuration(125) }
    returnTransition = SlideTransition(slideEdge, false).apply { setDuration(125) }
}

fun Fragment.clearWindowFlag() {
    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}

fun Fragment.addWindowFlag() {
    // FLAG_NOT_TOUCHABLE blocks all touches to the window until clearWindowFlag removes it.
    requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}

fun Fragment.updateStatusBarColor(@ColorInt color: Int) {
    requireActivity().window.statusBarColor = color
}

fun Fragment.updateNavigationBarColor(@ColorInt color: Int) {
    requireActivity().window.navigationBarColor = color
}
