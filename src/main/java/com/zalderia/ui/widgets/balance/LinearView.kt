/*
 * A row that shows a label, a value and an icon, configured once in init from XML attributes and
 * changed later through setters and properties. Init starts from local defaults, overwrites them
 * with attributes read by the index constants in the companion object, then applies them all to
 * the inflated views. The value text is either the value attribute or a formatted zero amount,
 * chosen by the text type attribute. The value, label and iconVisibility properties route their
 * setters to the matching set methods, so both forms have the same effect.
 */
package com.zalderia.ui.widgets.balance

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.zalderia.patriot.R.styleable as StyleableIds
import app.text.formatWithThousands
import app.ui.binding2.BalanceBinding
import com.zalderia.patriot.R
import view.setMargins

class LinearView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding = BalanceBinding.inflate(LayoutInflater.from(context), this, true)

    init {

        // These defaults apply when no attribute set is passed, and per attribute when one is
        // missing.
        var labelRes = R.string.bonus_card
        var icon = R.drawable.ic_arrow_right_tiny
        var isVisibleIcon = true
        var isVisibleValue = true
        var value = ""
        var textSize = 14f
        var labelTextStyle = 0
        var valueTextStyle = 0
        var textType = 0

        if (attrs != null) {
            // Attributes are read by the numeric indexes in the companion object, which must match
            // the order of the LinearView styleable; a mismatched index reads a different
            // attribute.
            val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.LinearView)
            isVisibleValue = typedArray.getBoolean(BALANCE_IS_VISIBLE_VALUE, true)
            value = typedArray.getString(BALANCE_VALUE) ?: value
            icon = typedArray.getResourceId(BALANCE_ICON, R.drawable.ic_arrow_right_tiny)
            isVisibleIcon = typedArray.getBoolean(BALANCE_IS_VISIBLE_ICON, true)
            labelRes = typedArray.getResourceId(BALANCE_LABEL, R.string.bonus_card)
            // Read as an int and applied through the TextView textSize property, which takes sp,
            // so 14 gives 14sp on both label and value.
            textSize = typedArray.getInt(BALANCE_TEXT_SIZE, 14).toFloat()
            textType = typedArray.getInt(BALANCE_TEXT_TYPE, 0)
            labelTextStyle = typedArray.getInt(BALANCE_LABEL_TEXT_STYLE, 0)
            valueTextStyle = typedArray.getInt(BALANCE_VALUE_TEXT_STYLE, 0)
            typedArray.recycle()
        }

        binding.balanceLabel.setText(labelRes)
        binding.balanceLabel.textSize = textSize
        binding.balanceValue.textSize = textSize
        // Only style value 1 switches to the bold font; any other value keeps the typeface from
        // the layout.
        if (labelTextStyle == 1) {
            binding.balanceLabel.typeface = ResourcesCompat.getFont(context, R.font.roboto_bold)
        }
        if (valueTextStyle == 1) {
            binding.balanceValue.typeface = ResourcesCompat.getFont(context, R.font.roboto_bold)
        }
        binding.balanceIcon.visibility = if (isVisibleIcon) View.VISIBLE else View.GONE
        binding.balanceIcon.setImageDrawable(ContextCompat.getDrawable(context, icon))

        // 0 shows a formatted zero amount, 1 shows the text from the value attribute
        when (textType) {
            // Text type values other than 0 and 1 match neither branch and leave the value text
            // from the inflated layout.
            1 -> binding.balanceValue.text = value
            0 -> binding.balanceValue.text = 0.0.formatWithThousands()
        }
        binding.balanceValue.visibility = if (isVisibleValue) View.VISIBLE else View.GONE
    }

    /**
     * Setting a listener, even a null one, also marks the row clickable and focusable.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        isClickable = true
        isFocusable = true
    }

    fun setIconVisibility(isVisible: Boolean) {
        binding.balanceIcon.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setLabel(text: String?) {
        binding.balanceLabel.text = text
    }

    fun setMargin(margin: Int) {
        // Applies the same margin to the top and bottom of the label only.
        binding.balanceLabel.setMargins(top = margin, bottom = margin)
    }

    fun setOnValueClickListener(action: () -> Unit) {
        binding.balanceValue.setOnClickListener {
            action()
        }
    }

    /**
     * The JvmName annotations give these property setters JVM names that do not clash with the
     * explicit setValue, setLabel and setIconVisibility methods, which have the same signatures.
     */
    var value: String
        get() = binding.balanceValue.text.toString()
        @JvmName("updateValue") set(text) = setValue(text)

    var label: String?
        get() = binding.balanceLabel.text?.toString()
        @JvmName("updateLabel") set(text) = setLabel(text)

    var iconVisibility: Boolean
        get() = binding.balanceIcon.visibility == View.VISIBLE
        @JvmName("updateIconVisibility") set(visible) = setIconVisibility(visible)

    fun setValue(value: String) {
        binding.balanceValue.text = value
    }

    /**
     * A null value hides the whole row, not just the value view; the text is assigned in both
     * cases.
     */
    fun setValueOrGone(value: String?) {
        visibility = if (value != null) View.VISIBLE else View.GONE
        binding.balanceValue.text = value
    }

    fun setValueVisibility(isVisible: Boolean) {
        binding.balanceValue.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setValue(value: Double) {
        // Uses the same formatting that init applies to the zero amount when text type is 0.
        binding.balanceValue.text = value.formatWithThousands()
    }

    companion object {
        /**
         * Attribute positions inside the LinearView styleable array, used only in init.
         */
        private const val BALANCE_IS_VISIBLE_ICON = 2
        private const val BALANCE_IS_VISIBLE_VALUE = 3
        private const val BALANCE_ICON = 0
        private const val BALANCE_LABEL = 4
        private const val BALANCE_VALUE = 1
        private const val BALANCE_TEXT_SIZE = 7
        private const val BALANCE_TEXT_TYPE = 6
        private const val BALANCE_LABEL_TEXT_STYLE= 5
        private const val BALANCE_VALUE_TEXT_STYLE= 8
    }
}
