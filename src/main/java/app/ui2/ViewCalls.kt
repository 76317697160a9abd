package app.ui2

import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText

/** [TextInputEditText.setTextIfUnfocused] for callers that pass the field as an argument. */
fun setTextIfUnfocused(view: TextInputEditText, text: String) = view.setTextIfUnfocused(text)

/** [TextView.setTextOrHideGone] for callers that pass the view as an argument. */
fun setTextOrHideGone(view: TextView, text: String?) = view.setTextOrHideGone(text)
