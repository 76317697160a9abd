/*
 * Image view whose height always follows its measured width by a width:height ratio, 16:9 unless
 * attributes or setRatio say otherwise.
 */
package com.zalderia.common.assets.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.roundToInt
import com.zalderia.patriot.R.styleable as StyleableRes

open class ImageViewWithRatio : AppCompatImageView {
    private var widthRatio = 16
    private var heightRatio = 9

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        attrs?.let {
            context.obtainStyledAttributes(it, StyleableRes.ImageViewWithRatio).apply {
                widthRatio = getInt(StyleableRes.ImageViewWithRatio_widthRatio, 16)
                heightRatio = getInt(StyleableRes.ImageViewWithRatio_heightRatio, 9)
                recycle()
            }
        }
    }

    /**
     * Stores the ratio only; it takes effect the next time the view is measured.
     */
    fun setRatio(widthRatio: Int, heightRatio: Int) {
        this.widthRatio = widthRatio
        this.heightRatio = heightRatio
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        // The height spec is ignored: e.g. width 1080 at 16:9 gives 607.5, rounded to 608;
        // widthRatio must be non-zero.
        val height = width.toDouble() / widthRatio * heightRatio
        setMeasuredDimension(width, (height.roundToInt()))
    }

    internal companion object
}
