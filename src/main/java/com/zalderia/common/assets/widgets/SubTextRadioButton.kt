/*
 * Shows a radio button's label with an optional second line beneath it, drawn in the sub-text
 * colour and scaled by subTextScale. The label is the text captured from XML at inflation. Each
 * setSubText call rebuilds the display from that label, and a blank sub-text restores the plain
 * label.
 */
package com.zalderia.common.assets.widgets

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.zalderia.patriot.R.color as ColorRes
import app.resources.secondary.SecondaryStyles
import com.zalderia.patriot.R.styleable as StyleableRes
import widget.BaseRadioButton

class SubTextRadioButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = SecondaryStyles.styleTitle
) :
  BaseRadioButton(context, attrs, defStyleAttr) {

  private var originalText = ""
  private var subText = ""
  private var subTextScale = .8f

  init {
    if (attrs != null) {
      val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.SubTextRadioButton)
      subText = typedArray.getString(StyleableRes.SubTextRadioButton_subText) ?: ""
      subTextScale = typedArray.getFloat(StyleableRes.SubTextRadioButton_subTextScale, .8f)
      // Only captured when attributes exist, so a button built in code starts from an empty label.
      originalText = text.toString()
      typedArray.recycle()
    }

    setSubText(subText)
  }

  fun clearSubText() {
    setSubText("")
  }

  fun setSubText(subText: String) {
    this.subText = subText
    if (!subText.isBlank()) {
      gravity = Gravity.TOP

      // For label "Daily" and sub-text "3 left", this yields "Daily\n3 left" with spans over
      // offsets 6 to 12, leaving the label unstyled.
      val fullText = SpannableStringBuilder().append(originalText).append("\n")
      val spans = arrayOf(
        ForegroundColorSpan(ContextCompat.getColor(context, ColorRes.subTextColor)),
        RelativeSizeSpan(subTextScale)
      )

      // Apply spans to subText
      var spanStart = fullText.length
      fullText.append(subText)

      for (span in spans) {
        fullText.setSpan(span, spanStart, fullText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      }

      // Any text set after inflation is replaced here, since only originalText is reused.
      text = fullText
    } else {
      gravity = Gravity.CENTER_VERTICAL
      text = originalText
    }
  }
}
