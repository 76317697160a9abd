package app.ui

import android.os.Build
import android.view.View
import android.view.WindowInsets
import app.ui.utils.dpToPxRounded
import view.setMargins

val WindowInsets.systemBarsBottom: Int
    get() {
        // getInsets(Type) exists only from API 30 (R); older releases use the deprecated field.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getInsets(WindowInsets.Type.systemBars()).bottom
        } else {
            @Suppress("DEPRECATION")
            systemWindowInsetBottom
        }
    }

val WindowInsets.systemBarsTop: Int
    get() {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getInsets(WindowInsets.Type.systemBars()).top
        } else {
            @Suppress("DEPRECATION")
            systemWindowInsetTop
        }
    }

// Sets the toolbar's top margin to the top system bar inset plus the extra dp value
fun View.applyToolbarInsets(toolbarView: View = this, extraTopDimen: Int = 0) {
    // Replaces any earlier insets listener on this view; the margin is recomputed on every
    // dispatch.
    setOnApplyWindowInsetsListener { view, windowInsets: WindowInsets ->
        toolbarView.setMargins(top = windowInsets.systemBarsTop + extraTopDimen.dpToPxRounded())
        // Returned unconsumed, so child views still receive the insets.
        windowInsets
    }
}
