package view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun String.withRelativeSize(path: String, sizeProportion: Float): SpannableString =
    SpannableString(this).apply {
        // Only the first match is sized. If path is absent, start is -1 and setSpan throws, so
        // path must occur in the string.
        val start = indexOf(path)
        setSpan(RelativeSizeSpan(sizeProportion), start, start + path.length, 0)
    }

/**
 * ColorSpan for all characters starting from [startElement] inclusive until the [String] end.
 *
 * @param startElement symbol for which to span. Should be a character.
 */
fun String.withColorSpan(startElement: String, @ColorInt colorRes: Int): SpannableString =
    SpannableString(this).apply {
        val rating = indexOf(startElement)
        // With no match the string is returned unstyled. Example: "rated 4/5" with "4" spans
        // indices 6 to 9.
        if (rating == -1) return@apply
        setSpan(
            ForegroundColorSpan(colorRes),
            rating,
            // 1 for length (indexing starts at 0)
            this@withColorSpan.indices.last + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

/**
 * Insert icon instead of "@" symbol.
 *
 * Icon image spans the whole "@" sign.
 *
 * @see withColorSpan
 *
 * @param context Context used to resolve the icon
 * @param iconRes Icon id ot insert
 */
fun String.withAtSymbolIcon(context: Context, @DrawableRes iconRes: Int): SpannableString =
    SpannableString(this).apply {
        val start = indexOf("@")
        if (start == -1) return@apply
        // If the drawable cannot be resolved, the "@" stays as plain text. Only the first "@" is
        // replaced.
        val drawable = ContextCompat.getDrawable(context, iconRes)
        drawable?.let { dr ->
            dr.setBounds(0, 0, dr.intrinsicWidth, dr.intrinsicHeight)
            val imageSpan = ImageSpan(dr, ImageSpan.ALIGN_BOTTOM)
            setSpan(imageSpan, start, start + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
