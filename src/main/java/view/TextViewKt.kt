package view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.zalderia.patriot.R.color as ColorRes

/**
 * Apply color from color resource [ColorRes.primaryText] to this [TextView] text color.
 */
fun TextView.setPrimaryTextColor() {
    setTextColor(ContextCompat.getColor(context, ColorRes.primaryText))
}

/**
 * Apply color from color resource [ColorRes.primaryText] to this [TextView] text color.
 */
fun setPrimaryTextColors(vararg textViews: TextView) {
    textViews.forEach {
        it.setTextColor(ContextCompat.getColor(it.context, ColorRes.primaryText))
    }
}

/**
 * Apply color from color resource [ColorRes.secondaryText] to this [TextView] text color.
 */
fun TextView.setSecondaryTextColor() {
    setTextColor(ContextCompat.getColor(context, ColorRes.secondaryText))
}

/**
 * Apply color from color resource [ColorRes.secondaryText] to this [TextView] text color.
 */
fun setSecondaryTextColors(vararg textViews: TextView) {
    textViews.forEach {
        it.setTextColor(ContextCompat.getColor(it.context, ColorRes.secondaryText))
    }
}

fun SpannableStringBuilder.appendColoredText(context: Context, appendText: String, @androidx.annotation.ColorRes resId: Int): SpannableStringBuilder {
    val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(context, resId))
    // The span covers only the appended text, because start is the length before appending.
    val startPosition = length
    append(appendText)
    setSpan(foregroundColorSpan, startPosition, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}


/**
 * Makes the first match of [substring] (or the whole text) colored and clickable.
 *
 * @param substring If null, the whole text will be highlighted and clickable.
 * @param color Color of the clickable text.
 * @param underline text underlined
 * @param bold bold clickable text
 */
fun TextView.makeTextClickable(
    substring: String? = null,
    @ColorInt color: Int = Color.BLACK,
    underline: Boolean = true,
    bold: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    val sourceText = text
    val sourceString = SpannableString(sourceText)
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick?.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            // Not calling super keeps the link color off; the color comes from the separate
            // ForegroundColorSpan below.
            ds.isUnderlineText = underline
        }
    }

    // Computed only for the error message; getResourceName throws if the view has no id.
    val resourceName by lazy { context.resources.getResourceName(this.id) }
    val indexRange: IntRange =
        substring?.let { sub ->
            Regex.fromLiteral(sub).find(sourceText)?.range
                ?: error("No substring \"$sub\" in the textView $resourceName")
        } ?: IntRange(0, sourceText.length - 1)

    // IntRange is inclusive and setSpan's end is exclusive. Example: a match at 10..14 spans 10 to
    // 15.
    sourceString.setSpan(
        clickableSpan, indexRange.first, indexRange.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    sourceString.setSpan(
        ForegroundColorSpan(color), indexRange.first, indexRange.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    if (bold)
        sourceString.setSpan(StyleSpan(Typeface.BOLD), indexRange.first, indexRange.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    setText(sourceString, TextView.BufferType.SPANNABLE)
    // Without LinkMovementMethod the ClickableSpan never receives clicks.
    movementMethod = LinkMovementMethod.getInstance()
}
