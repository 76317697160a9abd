package ui

import android.view.View
import app.ui.applyToolbarInsets

/**
 * [View.applyToolbarInsets] in the form with the view passed in.
 */
fun applyToolbarInsets(view: View) = view.applyToolbarInsets()
