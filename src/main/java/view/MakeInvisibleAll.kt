package view

import android.view.View

/**
 * Makes this view and the given ones [View.INVISIBLE].
 */
fun View.makeInvisibleAll(vararg views: View) {
    makeInvisible()
    views.forEach { it.makeInvisible() }
}
