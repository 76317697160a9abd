// Stand-in for Spotlight (com.takusemba.spotlight, which no registry here serves): start() lays a
// dimmed overlay over the whole activity, leaves each target's shape clear around its anchor and
// shows each target's overlay view; finish() takes the overlay away again.
package com.takusemba.spotlight

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.takusemba.spotlight.shape.Shape

class Target private constructor(val anchor: PointF, val shape: Shape?, val overlay: View?) {
    class Builder {
        private var anchor = PointF(0f, 0f)
        private var shape: Shape? = null
        private var overlay: View? = null

        fun setAnchor(x: Float, y: Float): Builder = apply { anchor = PointF(x, y) }

        fun setShape(shape: Shape): Builder = apply { this.shape = shape }

        fun setOverlay(overlay: View): Builder = apply { this.overlay = overlay }

        fun build(): Target = Target(anchor, shape, overlay)
    }
}

class Spotlight private constructor(
    private val activity: Activity,
    private val targets: List<Target>,
    @ColorInt private val backgroundColor: Int,
    private val duration: Long,
) {
    private var container: View? = null

    /** Does nothing while the overlay is already shown. */
    fun start() {
        if (container != null) return
        // All targets are shown at once here, each shape left clear and each overlay view added
        // together, unlike Spotlight, which shows one target at a time and moves on to the next
        // one only when next() is called.
        val overlay = SpotlightLayout(activity, backgroundColor, targets)
        targets.forEach { target ->
            target.overlay?.let { view ->
                (view.parent as? ViewGroup)?.removeView(view)
                overlay.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        (activity.window.decorView as ViewGroup)
            .addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        overlay.alpha = 0f
        overlay.animate().alpha(1f).setDuration(duration).start()
        container = overlay
    }

    fun finish() {
        // The overlay is taken away at once here, with no fade-out, unlike Spotlight, whose
        // finish() fades it out over the set duration first.
        container?.let { (it.parent as? ViewGroup)?.removeView(it) }
        container = null
    }

    class Builder(private val activity: Activity) {
        private var targets: List<Target> = emptyList()
        @ColorInt private var backgroundColor = 0
        private var duration = 0L

        fun setTargets(vararg targets: Target): Builder = apply { this.targets = targets.toList() }

        fun setBackgroundColorRes(@ColorRes colorRes: Int): Builder =
            apply { backgroundColor = ContextCompat.getColor(activity, colorRes) }

        fun setDuration(duration: Long): Builder = apply { this.duration = duration }

        fun build(): Spotlight = Spotlight(activity, targets, backgroundColor, duration)
    }
}

/** Fills itself with the background colour except inside the targets' shapes, and takes all touches. */
@SuppressLint("ViewConstructor")
private class SpotlightLayout(
    context: Context,
    @ColorInt backgroundColor: Int,
    private val targets: List<Target>,
) : FrameLayout(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = backgroundColor }
    private val path = Path()

    init {
        setWillNotDraw(false)
        isClickable = true
    }

    override fun onDraw(canvas: Canvas) {
        path.reset()
        path.fillType = Path.FillType.EVEN_ODD
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        targets.forEach { it.shape?.addTo(path, it.anchor) }
        canvas.drawPath(path, paint)
    }
}
