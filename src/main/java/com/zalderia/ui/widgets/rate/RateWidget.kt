/*
 * Interactive five-star rating. Each tap reports the tapped star's zero-based index to the
 * listener and then animates the stars to that rating. rating holds the index of the last lit
 * star, or -1 when none is lit, and currentRating exposes it one-based. resetStars clears it
 * without animation.
 */
package com.zalderia.ui.widgets.rate

import android.animation.AnimatorInflater
import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zalderia.patriot.R
import app.ui.utils.dpToPxRounded

class RateWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val stars = mutableListOf<ImageView>()
    private var ratingListener: (Int) -> Unit = {}
    /**
     * A value of -1 means no star is chosen, so currentRating reads 0; tapping the third star
     * stores 2 and makes currentRating 3.
     */
    private var rating: Int = -1
    val currentRating: Int
        get() = rating + 1

    private fun updateRating(newRating: Int) {
        val oldRating = rating
        rating = newRating
        // Each star's update is posted with a delay of 50 ms times its index, so star 0 changes at
        // once and star 4 changes after 200 ms, giving a left-to-right wave.
        stars.forEachIndexed { index, starImage ->
            Handler(Looper.getMainLooper()).postDelayed({
                val animation: Int?
                val resId: Int
                // Every star up to the new rating lights and bounces, even if it was already lit,
                // while stars above it bounce back only if they were lit before. For example,
                // going from 3 to 1, stars 0 and 1 scale up and down, stars 2 and 3 scale down and
                // up, and star 4 just stays dimmed.
                if (index <= newRating) {
                    animation = R.animator.animator_scale_up_down
                    resId = R.color.rate_star_activated
                } else {
                    animation = if (index <= oldRating) R.animator.animator_scale_down_up else null
                    resId = R.color.rate_star_deactivated
                }
                starImage.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        resId
                    )
                )
                animation?.let {
                    AnimatorInflater.loadAnimator(context, it).apply {
                        setTarget(starImage)
                    }.start()
                }
            }, 50L * index)
        }
    }

    fun resetStars() {
        rating = -1
        stars.forEach { star ->
            star.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.rate_star_deactivated
                )
            )
        }
    }

    /**
     * This overload takes the zero-based star index, replaces any earlier listener and is separate
     * from View.setOnClickListener.
     */
    fun setOnClickListener(onClickAction: (Int) -> Unit) {
        ratingListener = onClickAction
    }

    init {
        // Builds stars 0 to 4 as 38 dp squares with 4 dp padding and side margins, and each star
        // forwards its click with its own index.
        for (i in 0..4) {
            stars += ImageView(context).apply {
                setImageResource(R.drawable.ic_star_yellow)
                imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.rate_star_deactivated
                    )
                )

                val params = LinearLayout.LayoutParams(
                    dpToPxRounded(38),
                    dpToPxRounded(38)
                )
                params.setMargins(dpToPxRounded(4), dpToPxRounded(12), dpToPxRounded(4), dpToPxRounded(12))
                layoutParams = params
                setPadding(dpToPxRounded(4), dpToPxRounded(4), dpToPxRounded(4), dpToPxRounded(4))
                setOnClickListener {
                    onStarClicked(i, it)
                }
            }
                .also { star ->  addView(star) }
        }
        setBackgroundResource(R.drawable.background_rounded_gray_rectangle_10dp)
        backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.rate_star_background))
    }

    private fun onStarClicked(i: Int, view: View) {
        // The listener is called with the zero-based index before the animated update starts.
        ratingListener.invoke(i)
        updateRating(i)
    }

    companion object
}
