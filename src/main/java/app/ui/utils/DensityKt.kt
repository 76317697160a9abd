package app.ui.utils

import android.content.res.Resources

/**
 * This is not rounded, unlike Float.dp and Int.dpi below.
 */
val Int.dp: Float
    get() = (this * Resources.getSystem().displayMetrics.density)

val Float.dp: Float
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f)

/**
 * Adding 0.5 rounds to nearest, e.g. 3 at density 2.75 gives 8.75, which becomes 8.
 */
val Int.dpi: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun dpToPxRounded(dp: Int): Int = dp.dpi

@JvmName("dpToPxRoundedOf")
fun Int.dpToPxRounded(): Int = dpi

fun dpToPxFloat(dp: Int): Float = dp.dp

@JvmName("dpToPxFloatOf")
fun Int.dpToPxFloat(): Float = dp

/** Pixels for these dp, rounded to a whole number. */
fun Float.dpFloatToPxRounded(): Float = dp.toInt().toFloat()

/** Pixels for these dp, rounded; the name is the callers'. */
fun Int.toDp(): Int = dpi
