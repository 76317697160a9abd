package view

import android.view.View
import android.view.ViewGroup

fun View.disable() {
    isEnabled = false
}

fun View.enable() {
    isEnabled = true
}

/**
 * Applies [View.GONE] to a single [View].
 */
fun View.hide() {
    visibility = View.GONE
}

/**
 * Applies [View.GONE] to multiple [View]s.
 */
fun hideAll(vararg view: View) {
    view.forEach {
        it.hide()
    }
}

/**
 * Performs visibility [View.INVISIBLE].
 */
fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

/**
 * Performs visibility [View.INVISIBLE] to multiple [View]s.
 */
fun makeInvisibleAll(vararg view: View) {
    view.forEach {
        it.makeInvisible()
    }
}

/**
 * Set visibility of all passed [view] to [View.VISIBLE] or [View.GONE]
 * depending on [vis].
 */
fun setVisibleAll(vis: Boolean, vararg view: View) {
    // Uses GONE, so hidden views free their layout space, unlike makeInvisibleAll.
    view.forEach { it.visibility = if(vis) View.VISIBLE else View.GONE }
}

/**
 * Sets the bottom margin of the view to [dp] and the other margins to 0.
 */
fun View.setBottomMargin(dp: Int) {
    // The cast throws ClassCastException if the parent's layout params have no margins.
    val lp = layoutParams as ViewGroup.MarginLayoutParams
    lp.setMargins(0, 0, 0, dp)
    // Reassigning layoutParams requests a new layout; changing lp alone would not.
    layoutParams = lp
}

/**
 * Sets the top margin of the view to [dp] and the other margins to 0.
 */
fun View.setTopMargin(dp: Int) {
    val lp = layoutParams as ViewGroup.MarginLayoutParams
    lp.setMargins(0, dp, 0, 0)
    layoutParams = lp
}
/**
 * Sets the given margins; a null value keeps the current margin.
 */
fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    (layoutParams as ViewGroup.MarginLayoutParams).let{ lp ->
        lp.setMargins(
            left ?: lp.leftMargin,
            top ?: lp.topMargin,
            right ?: lp.rightMargin,
            bottom ?: lp.bottomMargin
        )
        // Reassigned so the new margins take effect on the next layout.
        layoutParams = lp
    }
}

/**
 * Applies [View.VISIBLE] to a single [View].
 */
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Applies [View.VISIBLE] to multiple [View]s.
 */
fun showAll(vararg view: View) {
    view.forEach {
        it.show()
    }
}
