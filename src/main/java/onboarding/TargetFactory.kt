/*
 * Builds one onboarding spotlight target around a card's on-screen area. The target's anchor and
 * rounded shape come from the area, and its overlay holds a hint text placed under the card, with
 * a click listener that covers the whole overlay.
 */
package onboarding

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.RoundedRectangle
import com.zalderia.patriot.R
import geometry.ViewArea

/**
 * Spotlight targets of the onboarding hints.
 */
object TargetFactory {

    /**
     * Highlights a card lying in [area]; a tap anywhere on the overlay runs [onDismiss].
     */
    fun createCardTarget(context: Context, area: ViewArea, onDismiss: () -> Unit): Target {
        // Converts dp to pixels: at density 2.0, 16 dp becomes 32 px.
        val density = context.resources.displayMetrics.density
        val hint = TextView(context).apply {
            setText(R.string.tooltip_close_hint)
            setTextColor(ContextCompat.getColor(context, android.R.color.white))
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply { topMargin = area.y + area.height + (16 * density).toInt() }
        }
        val overlay = FrameLayout(context).apply {
            addView(hint)
            setOnClickListener { onDismiss() }
        }
        return Target.Builder()
            .setAnchor(area.centerX, area.centerY)
            .setShape(RoundedRectangle(area.height.toFloat(), area.width.toFloat(), 16 * density, 0L))
            .setOverlay(overlay)
            .build()
    }
}
