/*
 * Shared base for the main-screen card widgets: each subclass supplies the background ImageView,
 * and the base sets that view's drawable and darkens it with a black tint. Shimmer handling is
 * abstract, and the bonus-info toggle does nothing unless a subclass overrides it.
 */
package com.zalderia.ui.widgets.mainscreen_cardwidget

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

abstract class BaseCardWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    abstract val cardBackgroundImage: ImageView?

    // Darkens the background image by the given percentage (0..100)
    fun setBlackoutBackground(percent: Int) {
        // The alpha uses integer math, so 50 gives 50*255/100 = 127. SRC_ATOP paints the black
        // only over the image's own pixels, and a null image makes this a no-op.
        cardBackgroundImage?.setColorFilter(Color.argb(percent * 255 / 100, 0, 0, 0), PorterDuff.Mode.SRC_ATOP)
    }

    fun setupBackground(background: Drawable) {
        cardBackgroundImage?.setImageDrawable(background)
    }

    abstract fun enableShimmer(enable: Boolean = true)
    open fun showBonusCardInfo(visible: Boolean, animate: Boolean = true) {}

    companion object
}
