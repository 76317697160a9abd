package app.event

import android.graphics.drawable.Drawable

/**
 * The event of a route action: the drawable shown for it, the route's own drawable and
 * application, and how the change is shown.
 */
class ActionEvent(
    val drawable: Drawable,
    val destination: Drawable?,
    val application: Any?,
    val installingAppDrawableResId: Int,
    val installingAppDrawableAnimated: Boolean,
    val uninstallingAppVisible: Boolean,
) : Event()
