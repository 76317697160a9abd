package app.graphics.util

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size

// Unspecified when the drawable has no intrinsic width or height.
internal val Drawable.intrinsicSize: Size
    get() = if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
        Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
    } else Size.Unspecified

/**
 * A lazily instantiated main [Handler].
 */
private val mainHandler by lazy(LazyThreadSafetyMode.NONE) {
    // NONE adds no locking, so concurrent first access may create extra Handlers on the main
    // looper.
    Handler(Looper.getMainLooper())
}

internal val mainHandlerFlow: Handler get() = mainHandler
