/*
 * Shows a profile field as a titled radio group with one button per localized option, keeps the
 * chosen option in fieldData and calls onValueChanged on each change. Both the initial value and
 * each checked option are looked up in the Russian option list, whose index doubles as the button
 * id, so stored values come from optionsRu whatever the display locale.
 */
package com.zalderia.ui.widgets.profile_field

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.zalderia.config.domain.models.LanlaDex
import com.zalderia.patriot.R
import app.ui.binding2.ProfileRadioButtonBinding
import app.ui.binding2.RadioGroupExtraFieldBinding
import app.util.isRussianLocale

class RadioProfileFieldView(
    context: Context,
    field: LanlaDex,
    value: String,
    private val onValueChanged: (() -> Unit)?
) : ProfileFieldView(field, context) {
    private val binding = RadioGroupExtraFieldBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        bindValue(value)
    }

    private fun bindValue(value: String) {
        val title = if (isRussianLocale()) field.titleRu else field.titleEng
        binding.title.text = if (isRequired) "$title*" else title
        val group = binding.root
        val options = if (isRussianLocale()) field.optionsRu else field.optionsEng
        options
            .forEachIndexed { index, option ->
                val button = ProfileRadioButtonBinding.inflate(LayoutInflater.from(context),)
                    .root
                    .apply {
                        text = option
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            resources.getDimension(R.dimen.okhta_rb_height).toInt()
                        )
                        // The id equals the option's index, which lets group.check and
                        // onOptionChecked map between a button and its optionsRu entry; for
                        // example, the third option gets id 2.
                        id = index
                    }
                group.addView(button)
            }
        var dataValue = value
        try {
            // If value is not in the list, indexOf gives -1 and check(-1) leaves no button
            // selected.
            val position = field.optionsRu.indexOf(value)
            group.check(position)
        } catch (e: ArrayIndexOutOfBoundsException) {
            dataValue = ""
        }
        fieldData = dataValue
        // A filled field that is not mutable is locked, while an empty one stays selectable even
        // when not mutable.
        if (hasData && !isEditable) {
            var childCount = group.childCount
            // Counts down from the last child to index 0 and skips any child that is not a
            // RadioButton.
            while (childCount-- > 0) {
                val button = group.getChildAt(childCount) as? RadioButton
                button?.isEnabled = false
            }
        }
        // The listener is attached after the initial check, so selecting the saved value does not
        // fire onValueChanged.
        group.setOnCheckedChangeListener { group, checkedId ->
            onOptionChecked(this, group, checkedId)
        }
    }

    private fun onOptionChecked(
        radio: RadioProfileFieldView,
        group: RadioGroup,
        checkedId: Int
    ) {
        // The callback runs after fieldData is reassigned, so a listener reading data here
        // sees the newly checked option.
        var checkedValue = ""
        try {
            checkedValue = radio.field.optionsRu[checkedId]
        } catch (e: ArrayIndexOutOfBoundsException) {
        }
        radio.fieldData = checkedValue
        if (onValueChanged != null) onValueChanged()
    }
}
