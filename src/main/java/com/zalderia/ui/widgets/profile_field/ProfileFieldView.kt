/*
 * Base for profile input rows: subclasses write the current value into fieldData, callers read it
 * through data and hasData, and the flags are copied from field once at construction.
 */
package com.zalderia.ui.widgets.profile_field

import android.app.Activity
import android.content.Context
import android.widget.LinearLayout
import com.zalderia.config.domain.models.LanlaDex

abstract class ProfileFieldView(
    protected val field: LanlaDex,
    context: Context
) : LinearLayout(context) {
    protected var fieldData = ""
    val data: String
        get() = fieldData
    val isEditable = field.isMutable
    val isRequired = field.isRequired
    val fieldTag = field.attribute
    val fieldInputType = field.inputType
    open fun setSucceed(activity: Activity) {}
    val hasData: Boolean
        get() = data.isNotBlank()
}
