/*
 * Extension helpers on Activity that hide or show the soft keyboard through the system
 * InputMethodManager.
 */
package app.permission

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * With no view given, the currently focused view's window token is used, and a null token is
 * passed when nothing has focus.
 */
fun Activity.hideKeyboard(view: View? = null) {
    (this.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow((view ?: currentFocus)?.windowToken, 0)
}

fun Activity.showKeyboard(viewToFocus: View) {
    viewToFocus.requestFocus()
    val mgr = this.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    mgr.showSoftInput(viewToFocus, InputMethodManager.SHOW_IMPLICIT)
}
