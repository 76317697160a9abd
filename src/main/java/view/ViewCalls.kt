package view

import android.view.View

/** [View.hide] for callers that pass the view as an argument. */
fun hide(view: View) = view.hide()

/** [View.show] for callers that pass the view as an argument. */
fun show(view: View) = view.show()
