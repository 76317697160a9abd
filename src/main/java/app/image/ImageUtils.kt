package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import java.io.File
import okio.Path
import okio.Path.Companion.toOkioPath

/** A bitmap drawable's size is its bitmap's; others report their intrinsic size. */
val Drawable.widthPx: Int get() = (this as? BitmapDrawable)?.bitmap?.width ?: intrinsicWidth
val Drawable.heightPx: Int get() = (this as? BitmapDrawable)?.bitmap?.height ?: intrinsicHeight

/** A hardware config can't be drawn into, so it becomes ARGB_8888. */
fun Bitmap.Config.toNativeConfig(): Bitmap.Config =
    if (Build.VERSION.SDK_INT >= 26 && this == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else this

fun Context.cacheDirectory(): Path = cacheDir.toOkioPath()

interface Logger

interface ImageSizePolicy {
    fun isSupported(): Boolean
    fun allow(size: sizing.Size): Boolean
}

object ResourceLimits {
    private const val MAX_OPEN_FILES = 800

    /** True while this process holds fewer open files than the limit. */
    fun hasCapacity(logger: Logger?): Boolean =
        (File("/proc/self/fd").list()?.size ?: 0) < MAX_OPEN_FILES
}
