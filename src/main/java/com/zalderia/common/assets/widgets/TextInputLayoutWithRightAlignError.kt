package com.zalderia.common.assets.widgets

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.zalderia.patriot.R.color as ColorRes
import com.zalderia.patriot.R.styleable as StyleableRes
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Timer
import java.util.TimerTask

/**
 * A [TextInputLayout] that keeps its hint/error state in sync with the child
 * [TextInputEditText] and supports a right-aligned error message.
 *
 * - Hint tracks focus/value: defaultHint when empty & unfocused, activeHint otherwise
 * - Enabling the error right-aligns the error label
 * - Success applies the success colors for 2s, then resets them
 * - `setOnIconClickListener` handles a right-drawable tap
 */
class TextInputLayoutWithRightAlignError @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : TextInputLayout(context, attrs, defStyle) {

    companion object

    private var iconClickListener: () -> Unit = {}
    private var defaultHint: String = ""
    private var activeHint: String = ""
    private var errorMessage: String = ""

    init {
        attrs?.let {
            val array: TypedArray = context.obtainStyledAttributes(it, StyleableRes.TextInputLayoutWithRightAlignError)
            // The hint comes from the layout's own attributes, set by the super constructor;
            // activeHint falls back to it when its attribute is absent.
            defaultHint = hint.toString()
            activeHint = array.getString(StyleableRes.TextInputLayoutWithRightAlignError_activeHint) ?: defaultHint
            errorMessage = array.getString(StyleableRes.TextInputLayoutWithRightAlignError_errorMessage).orEmpty()
            array.recycle()
        }
    }

    /** The first [TextInputEditText] among the children of this layout's first child, or null. */
    val childTextView: TextInputEditText?
        get() = (getChildAt(0) as ViewGroup).children.firstOrNull { it is TextInputEditText } as? TextInputEditText

    override fun setErrorEnabled(enable: Boolean) {
        super.setErrorEnabled(enable)
        // Disabling only delegates; the alignment changes are applied each time the error is
        // enabled.
        if (!enable) return
        try {
            // Assumes child 1 is a ViewGroup whose first child's first child is the error
            // TextView; any cast or index failure is caught and logged, and the remaining
            // alignment steps are skipped.
            val errorView = (getChildAt(1) as ViewGroup)
                .getChildAt(0)
                .let { it as ViewGroup }
                .getChildAt(0) as TextView
            (getChildAt(1) as ViewGroup).layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            (getChildAt(1) as ViewGroup).getChildAt(0).layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            setErrorIconDrawable(null)
            errorView.gravity = Gravity.END
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /** Re-applies the child view's current text to itself and returns the negation of [isErrorEnabled]. */
    fun syncChildText(): Boolean {
        childTextView?.apply { setText(childTextView?.text) }
        return !isErrorEnabled
    }

    /** Removes the current error state. */
    fun clearError() {
        setErrorEnabled(false)
    }

    /** Shows [error] as an error. If [shouldRequestFocus] is true, focuses this layout after applying. */
    fun showErrorMessage(error: String, shouldRequestFocus: Boolean = true) {
        setError(error)
        // This goes through the setErrorEnabled override, so the right alignment is applied here.
        isErrorEnabled = true
        if (shouldRequestFocus) {
            // In touch mode requestFocus does nothing unless the view is focusable in touch mode.
            isFocusableInTouchMode = true
            requestFocus()
        }
    }

    /**
     * Wires focus + text listeners that keep the hint in sync with the value and
     * validate input with [errorValidator], showing [errorMessage] when invalid.
     */
    fun setHintsAndErrorsListener(errorValidator: (String) -> Boolean) {
        childTextView?.apply {
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                this@TextInputLayoutWithRightAlignError.hint = when {
                    hasFocus -> activeHint
                    text.isNullOrEmpty() -> defaultHint
                    else -> activeHint
                }
            }
            // Each call adds another watcher; earlier ones stay attached.
            addTextChangedListener(ErrorValidatingWatcher(errorValidator, this@TextInputLayoutWithRightAlignError))
        }
    }

    /** Wires the text listener invoked on each change, swapping hint based on whether the value is empty. */
    fun setHintsListener(additionalAction: () -> Unit) {
        childTextView?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                hint = if ((editText?.text?.isNotEmpty()) == true) activeHint else defaultHint
                // Any edit, valid or not, drops the current error before additionalAction runs.
                clearError()
                additionalAction()
            }
        })
    }

    /** Invokes [listener] when the right compound drawable of the child text view is tapped. */
    fun setOnIconClickListener(listener: () -> Unit) {
        iconClickListener = listener
        // Replaces any touch listener already set on the child.
        childTextView?.setOnTouchListener { v, event -> isIconTouched(v, event) }
    }

    /** Applies the success stroke/text colors, then restores the default colors after 2s. */
    fun setSuccess(activity: Activity) {
        clearFocus()
        ContextCompat.getColorStateList(context, ColorRes.boxStrokeSuccess)?.let { setBoxStrokeColorStateList(it) }
        editText?.setTextColor(ContextCompat.getColor(context, ColorRes.textSuccess))
        scheduleColorReset(activity)
    }

    /** Validates the child's text on each change and shows the error message when it is invalid. */
    private class ErrorValidatingWatcher(
        private val errorValidator: (String) -> Boolean,
        private val inputLayout: TextInputLayoutWithRightAlignError,
    ) : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // A true result means valid. When invalid, errorMessage is shown, which is empty if
            // its attribute was not given.
            if (errorValidator(s.toString())) {
                inputLayout.setErrorEnabled(false)
            } else {
                inputLayout.setError(inputLayout.errorMessage)
            }
        }
    }

    private fun resetColors() {
        ContextCompat.getColorStateList(context, ColorRes.boxStrokeDefault)?.let { setBoxStrokeColorStateList(it) }
        editText?.setTextColor(ContextCompat.getColor(context, ColorRes.textDefault))
    }

    private fun scheduleColorReset(activity: Activity) {
        // The task runs on the Timer's thread, so ResetColorsTask posts the reset to the UI
        // thread. Each call starts its own Timer and reset.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                ResetColorsTask(activity, this@TextInputLayoutWithRightAlignError).run()
                timer.cancel()
            }
        }, 2000L)
    }

    private fun isIconTouched(v: View, event: MotionEvent): Boolean {
        val editTextR = ((v as? TextView) ?: return false)
        // Non-UP events return false so the text view still handles presses and moves.
        if (event.action != MotionEvent.ACTION_UP) {
            return false
        }
        // Index 2 is the right drawable. Example: width 1000 and a 48-wide drawable mean x of
        // 952 or more counts as an icon tap.
        if (event.x >= (editTextR.width - editTextR.compoundDrawables[2].bounds.width())) {
            iconClickListener.invoke()
            return true
        }
        return false
    }

    private class ResetColorsTask(
        private val activity: Activity,
        private val inputLayout: TextInputLayoutWithRightAlignError,
    ) : TimerTask() {
        override fun run() {
            activity.runOnUiThread { inputLayout.resetColors() }
        }
    }
}
