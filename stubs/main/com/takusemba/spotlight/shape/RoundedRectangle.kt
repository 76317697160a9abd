// Stand-in for Spotlight's shapes (com.takusemba.spotlight.shape, which no registry here serves):
// the outline of a highlighted area, which the overlay leaves clear around a target's anchor.
package com.takusemba.spotlight.shape

import android.graphics.Path
import android.graphics.PointF

interface Shape {
    /** Adds this shape's outline, centred on [anchor], to [path]. */
    fun addTo(path: Path, anchor: PointF)
}

class RoundedRectangle(
    private val height: Float,
    private val width: Float,
    private val radius: Float,
    // The outline is drawn at once, so the length of its animation is not used.
    @Suppress("UNUSED_PARAMETER") duration: Long,
) : Shape {
    override fun addTo(path: Path, anchor: PointF) {
        path.addRoundRect(
            anchor.x - width / 2, anchor.y - height / 2, anchor.x + width / 2, anchor.y + height / 2,
            radius, radius, Path.Direction.CW
        )
    }
}
