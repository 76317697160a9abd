/*
 * Shows a profile field as a text input with a localized hint, copies every edit into fieldData
 * and calls onValueChanged after each change. setSucceed forwards to the input layout's
 * setSuccess.
 */
package com.zalderia.ui.widgets.profile_field

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zalderia.config.domain.models.LanlaDex
import com.zalderia.patriot.R
import app.ui.binding2.TextInputExtraFieldBinding
import app.util.isRussianLocale

class TextProfileFieldView(
    context: Context,
    field: LanlaDex,
    value: String,
    private val onValueChanged: (() -> Unit)?
) : ProfileFieldView(field, context) {

    private val binding: TextInputExtraFieldBinding
    override fun setSucceed(activity: Activity) {
        binding.textInputLayout.setSuccess(activity)
    }

    init {
        // The binding is assigned before bindValue, which reads it, and inflating with attach set
        // to true adds the layout as this view's child.
        binding = TextInputExtraFieldBinding.inflate(LayoutInflater.from(context),
            this, true)
        bindValue(value)
    }

    private fun bindValue(value: String) {
        val title = if (isRussianLocale()) field.titleRu else field.titleEng
        binding.textInputLayout.hint = if (isRequired) "$title*" else title
        val edit = binding.textInputEdit
        // Only the exact string "number" gives a numeric keyboard, and any other inputType falls
        // back to plain text.
        edit.inputType =
            if (fieldInputType == "number") InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT
        fieldData = value
        // The text is set before the watcher is added, so loading the initial value does not call
        // onValueChanged.
        edit.setText(value)
        // A filled field that is not mutable is disabled and shows a lock icon at the end, while
        // an empty one stays editable.
        if (hasData && !isEditable) {
            edit.isEnabled = false
            edit.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context, R.drawable.ic_lock),
                null
            )
        }
        edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                fieldData = s.toString()
                if (onValueChanged != null) {
                    onValueChanged()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The top margin comes from the text_size_20dp dimension, truncated to whole pixels by
        // toInt.
        params.setMargins(
            left,
            resources.getDimension(R.dimen.text_size_20dp).toInt(),
            right,
            bottom
        )
        layoutParams = params
    }
}
