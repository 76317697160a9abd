package app.graphics.util

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import t1.l_2
import t1.m_2

// Unspecified when the drawable has no intrinsic width or height.
internal val Drawable.intrinsicSize: l_2
    get() = if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
        m_2.a(intrinsicWidth, intrinsicHeight)
    } else l_2.b.a()

/**
 * A lazily instantiated main [Handler].
 */
private val mainHandler by lazy(LazyThreadSafetyMode.NONE) {
    // NONE adds no locking, so concurrent first access may create extra Handlers on the main
    // looper.
    Handler(Looper.getMainLooper())
}

internal val mainHandlerFlow: Handler get() = mainHandler
