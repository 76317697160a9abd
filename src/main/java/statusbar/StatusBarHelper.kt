package statusbar

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

/**
 * Lets an activity draw under a transparent status bar; its screens keep their toolbars clear of
 * the bar through the window insets.
 */
object StatusBarHelper {

    fun setup(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        activity.window.statusBarColor = Color.TRANSPARENT
    }
}
