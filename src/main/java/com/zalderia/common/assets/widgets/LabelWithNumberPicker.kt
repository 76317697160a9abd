/*
 * Wraps a number picker between two labels, configuring labels, bounds and starting value from
 * attributes, and exposes the value, upper bound and change listener to code.
 */
package com.zalderia.common.assets.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.PlusMinusBinding
import com.zalderia.patriot.R.styleable as StyleableRes
import util.getNumberOrNull

internal class LabelWithNumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = PlusMinusBinding.inflate(LayoutInflater.from(context), this, true)
    init {
        attrs?.let {
            context.obtainStyledAttributes(it, StyleableRes.LabelWithNumberPicker).apply {
                // A label missing from the attributes is read as null, which leaves that text
                // empty.
                binding.maxLabel.text = getString(StyleableRes.LabelWithNumberPicker_maxLabel)
                binding.minLabel.text = getString(StyleableRes.LabelWithNumberPicker_minLabel)
                // Each numeric attribute is applied only when present, bounds first and initial
                // value last, all converted to Int.
                getNumberOrNull(StyleableRes.LabelWithNumberPicker_minValue)?.let { binding.picker.setMinValue1(it.toInt()) }
                getNumberOrNull(StyleableRes.LabelWithNumberPicker_maxValue)?.let { binding.picker.setMaxValue1(it.toInt()) }
                getNumberOrNull(StyleableRes.LabelWithNumberPicker_initialValue)?.let { binding.picker.setInitialValue1(it.toInt()) }
                recycle()
            }
        }
    }

    var selectedNumber: Int
        get() = binding.picker.getValue1()
        set(value) {
            // Writing goes through the same call as the initialValue attribute, while reading
            // returns the picker's current value.
            binding.picker.setInitialValue1(value)
        }

    fun setMaxNumber(maxNumber: Int) {
        binding.picker.setMaxValue1(maxNumber)
    }

    fun setOnValueChangedListener(listener: (Int) -> Unit) {
        binding.picker.setOnValueChangedListener(listener)
    }
}
