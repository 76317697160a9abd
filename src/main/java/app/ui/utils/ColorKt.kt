/*
 * Replaces a colour's alpha with a clamped percentage, keeping its RGB.
 */
package app.ui.utils

import android.graphics.Color

infix fun Int.withAlpha(alpha: Int): Int {
    val adjustedAlpha = when {
        alpha < 0 -> 0
        alpha > 100 -> 100
        else -> alpha
    }
    val red = Color.red(this)
    val green = Color.green(this)
    val blue = Color.blue(this)
    // Percent becomes 0–255 by integer division: 50 gives 127.
    return Color.argb(adjustedAlpha * 255 / 100, red, green, blue)
}
