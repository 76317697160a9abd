/*
 * Holds an integer between a minimum and a maximum, changed one step at a time by two buttons.
 * positiveButton lowers the value and negativeButton raises it, and each is disabled at its bound.
 * The bounds and the initial value come from XML or from setters and pull one another into order.
 * Setting the initial value also sets the current value, and only real changes reach the listener.
 */
package com.zalderia.common.assets.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ButtonBarBinding
import com.zalderia.patriot.R.styleable as StyleableRes
import kotlin.properties.Delegates

class PlusMinusNumberPicker @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val binding = ButtonBarBinding.inflate(LayoutInflater.from(context), this, true)

  private var value by Delegates.observable(1) { _, oldValue, newValue ->
    binding.positiveButton.isEnabled = newValue > minValue
    binding.negativeButton.isEnabled = newValue < maxValue
    binding.messageText.text = newValue.toString()

    if (oldValue != newValue) valueChangedListener?.invoke(newValue)
  }

  // The bounds and the initial value keep each other consistent.
  private var maxValue: Int by Delegates.observable(99) { _, _, newValue ->
    if (newValue < minValue) minValue = newValue
    // For example, with initial 5, setting max 3 lowers initial to 3, which also sets value to 3.
    if (newValue < initialValue) initialValue = newValue
  }

  private var minValue: Int by Delegates.observable(1) { _, _, newValue ->
    if (newValue > maxValue) maxValue = newValue
    if (newValue > initialValue) initialValue = newValue
  }

  private var initialValue: Int by Delegates.observable(1) { _, _, newValue ->
    if (newValue > maxValue) maxValue = newValue
    if (newValue < minValue) minValue = newValue
    value = newValue
  }

  private var valueChangedListener: ((Int) -> Unit)? = null

  init {
    applyAttributes(attrs)
    // Assigning even an unchanged value runs the observer, so the buttons and text reflect the
    // starting bounds.
    value = initialValue
    binding.positiveButton.setOnClickListener { value -= 1 }
    binding.negativeButton.setOnClickListener { value += 1 }
  }

  private fun applyAttributes(attrs: AttributeSet?) {
    attrs?.let {
      val typedArray = context.obtainStyledAttributes(it, StyleableRes.PlusMinusNumberPicker)
      // Initial is applied last and can move either bound: XML min 5 with initial 2 ends with min
      // 2 and value 2.
      maxValue = typedArray.getInt(StyleableRes.PlusMinusNumberPicker_maxValue, 99)
      minValue = typedArray.getInt(StyleableRes.PlusMinusNumberPicker_minValue, 1)
      initialValue = typedArray.getInt(StyleableRes.PlusMinusNumberPicker_initialValue, 1)
      typedArray.recycle()
    }
  }

  fun getValue1() = value

  fun setInitialValue1(initialValue: Int) {
    this.initialValue = initialValue
  }

  fun setMaxValue1(maxValue: Int) {
    this.maxValue = maxValue
    // Lowering max changes value only when it drags the initial value down, and raising it never
    // does, so the button state is refreshed here.
    binding.negativeButton.isEnabled = value < this@PlusMinusNumberPicker.maxValue
  }

  fun setMinValue1(minValue: Int) {
    this.minValue = minValue
    binding.positiveButton.isEnabled = value > this@PlusMinusNumberPicker.minValue
  }

  fun setOnValueChangedListener(listener: (Int) -> Unit) {
    valueChangedListener = listener
  }
}
