package view

import android.view.View

/**
 * [hideAll] and [showAll] in the form called on the first of the views.
 */
fun View.hideAll(vararg others: View) {
    hide()
    others.forEach { it.hide() }
}

fun View.showAll(vararg others: View) {
    show()
    others.forEach { it.show() }
}
