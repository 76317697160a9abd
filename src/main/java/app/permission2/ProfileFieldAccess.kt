package app.permission2

import com.zalderia.config.domain.models.LanlaDex
import com.zalderia.ui.widgets.profile_field.ProfileFieldView

// The field rows and the field descriptions, read in the call form ExtraFieldsContainer uses.

internal fun ProfileFieldView.hasData(): Boolean = hasData

internal fun ProfileFieldView.isRequired(): Boolean = isRequired

internal fun ProfileFieldView.getData(): String = data

internal fun ProfileFieldView.getFieldTag(): String = fieldTag

internal fun LanlaDex.isMutable(): Boolean = mutable

internal fun LanlaDex.getAttribute(): String = attribute

internal fun LanlaDex.getViewType(): String = viewType
