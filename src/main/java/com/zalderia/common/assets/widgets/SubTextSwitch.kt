package com.zalderia.common.assets.widgets

import android.content.Context
import android.content.res.TypedArray
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.zalderia.patriot.R.color as ColorRes
import app.resources.secondary.SecondaryStyles
import com.zalderia.patriot.R.styleable as StyleableRes
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * A [SwitchMaterial] that renders a main text followed by smaller sub-text.
 *
 * - Attributes: [StyleableRes.SubTextSwitch_subText], [StyleableRes.SubTextSwitch_subTextScale];
 *   the main text is taken from the switch's own text
 * - Programmatic overrides: [setMainText], [setSubText], [applyTexts]
 * - When subText is blank the text is vertically centered; otherwise it is top-aligned
 */
internal class SubTextSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = SecondaryStyles.styleBody,
) : SwitchMaterial(context, attrs, defStyle) {

    companion object

    private var mainText: String = ""
    private var subText: String = ""
    private var subTextScale: Float = 0.8f

    init {
        attrs?.let {
            val array: TypedArray = context.obtainStyledAttributes(it, StyleableRes.SubTextSwitch)
            subText = array.getString(StyleableRes.SubTextSwitch_subText).orEmpty()
            subTextScale = array.getFloat(StyleableRes.SubTextSwitch_subTextScale, 0.8f)
            // Read only after the super constructor has applied the XML text, and only when attrs
            // exist; otherwise the main text stays empty.
            mainText = this.text.toString()
            array.recycle()
        }
        // Runs even without attrs, so a code-created switch starts with empty, vertically centered
        // text.
        applyTexts(mainText, subText)
    }

    /**
     * Applies main and sub texts. With non-blank sub text: main text + newline + sub text colored
     * [ColorRes.subTextColor] and scaled by [subTextScale]; gravity becomes top.
     * With blank sub text: plain main text, vertically centered.
     */
    fun applyTexts(mainText: String, subText: String) {
        // Both values are stored before rendering so setMainText and setSubText can reuse the
        // latest other half.
        this.mainText = mainText
        this.subText = subText
        // Blank sub text takes the plain, centered branch with no newline or spans.
        if (subText.isNotBlank()) {
            gravity = Gravity.TOP
            val builder = SpannableStringBuilder()
            builder.append(mainText).append("\n")
            val spans: List<Any> = listOf(
                ForegroundColorSpan(ContextCompat.getColor(context, ColorRes.subTextColor)),
                RelativeSizeSpan(subTextScale),
            )
            // Captured after the main text and newline so the spans cover only the sub text.
            // Example: "Wi-Fi" plus newline gives start 6; sub text "On" is styled over 6..8.
            val start = builder.length
            builder.append(subText)
            // Inclusive start, exclusive end: text inserted at the start of the sub text is
            // styled, text appended at its end is not.
            spans.forEach { span ->
                builder.setSpan(span, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            text = builder
        } else {
            gravity = Gravity.CENTER_VERTICAL
            text = mainText
        }
    }

    /** Updates the main text while preserving current sub text. */
    @JvmName("updateMainText")
    fun setMainText(mainText: String) {
        applyTexts(mainText, subText)
    }

    /** Updates the sub text while preserving current main text. */
    fun setSubText(subText: String) {
        applyTexts(mainText, subText)
    }
}
