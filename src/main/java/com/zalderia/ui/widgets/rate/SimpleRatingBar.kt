/*
 * Read-only row of five small stars. setRating discards the old stars and rebuilds all five,
 * showing lit whole stars, at most one half star, and dimmed stars for the rest.
 */
package com.zalderia.ui.widgets.rate

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zalderia.patriot.R
import kotlin.math.floor
import app.ui.utils.dpToPxRounded

class SimpleRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Считаем округление рейтинга с шагом в половину звезды
     */
    private fun fillFor(fraction: Double): StarFill = when {
        // At the boundaries, 0.25 already counts as HALF and 0.75 counts as FULL.
        fraction < 0.25 -> StarFill.EMPTY
        fraction >= 0.75 -> StarFill.FULL
        else -> StarFill.HALF
    }

    fun setRating(rating: Double) {
        if (childCount > 0) removeAllViews()
        // For example, 3.3 gives a fraction of 0.3 and HALF, so stars 0 to 2 are full, star 3 is
        // half and star 4 is dim, while 3.8 rounds up to four full stars.
        val fraction = rating % 1
        var integerPart = floor(rating).toInt()
        val starFill = fillFor(fraction)
        // A FULL fraction lights one more whole star instead of drawing a half one.
        if (starFill == StarFill.FULL) integerPart += 1
        for (i in 0..4) {
            val starView = ImageView(context)
            if (i < integerPart) {
                starView.setImageResource(R.drawable.ic_star_yellow)
                starView.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.rate_star_activated
                    )
                )
            } else if (i == integerPart && starFill == StarFill.HALF) {
                // The half-star drawable gets no tint, so its own colours show.
                starView.setImageResource(R.drawable.ic_star_yellow_half)
            } else {
                starView.setImageResource(R.drawable.ic_star_yellow)
                starView.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.rate_star_deactivated
                    )
                )
            }
            val params = LinearLayout.LayoutParams(
                dpToPxRounded(16),
                dpToPxRounded(16)
            )
            // Leaves 1 dp gaps between stars and no margin at the outer edges.
            params.setMargins(
                if (i == 0) dpToPxRounded(0) else dpToPxRounded(1),
                dpToPxRounded(0),
                if (i == 4) dpToPxRounded(0) else dpToPxRounded(1),
                dpToPxRounded(0)
            )
            starView.layoutParams = params
            addView(starView)
        }
    }

    private enum class StarFill {
        EMPTY, HALF, FULL
    }
}
