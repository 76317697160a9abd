/*
 * Turns any Drawable into a Bitmap of the requested config and size. It returns a BitmapDrawable's
 * own bitmap when that already fits; otherwise it draws the drawable onto a new bitmap. The target
 * size comes from DecodeUtils.computeSizeMultiplier applied to the drawable's intrinsic size.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import decode.DecodeUtils
import kotlin.math.roundToInt
import sizing.Scale
import sizing.Size
import sizing.isOriginal

internal object DrawableToBitmap {

    fun convert(
        drawable: Drawable,
        config: Bitmap.Config,
        size: Size,
        scale: Scale,
        allowInexactSize: Boolean,
    ): Bitmap {
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // Reuse skips both allocation and drawing, but only when the config matches exactly
            // and the size check passes.
            if (matchesConfig(bitmap, config) && matchesSize(allowInexactSize, bitmap, size, scale)) {
                return bitmap
            }
        }

        // mutate keeps the bounds changes below from reaching other drawables that share this
        // drawable's state.
        val newDrawable = drawable.mutate()
        // Drawables that report a non-positive size, such as plain colors, are treated as 512
        // pixels on that side.
        val intrinsicWidth = newDrawable.widthPx.takeIf { it > 0 } ?: 512
        val intrinsicHeight = newDrawable.heightPx.takeIf { it > 0 } ?: 512
        val multiplier = DecodeUtils.computeSizeMultiplier(
            intrinsicWidth, intrinsicHeight,
            if (size.isOriginal) intrinsicWidth else size.width.resolveDimension(scale),
            if (size.isOriginal) intrinsicHeight else size.height.resolveDimension(scale),
            scale
        )

        // With intrinsic 200x100 and a multiplier of 2.0, the new bitmap is 400x200.
        val width = (intrinsicWidth * multiplier).roundToInt()
        val height = (multiplier * intrinsicHeight).roundToInt()

        val bitmap = Bitmap.createBitmap(width, height, config.toNativeConfig())
        // Drawing requires temporary bounds, so the original ones are saved here and restored
        // afterwards, leaving the caller's drawable positioned as before.
        val oldBounds = newDrawable.bounds
        val oldLeft = oldBounds.left
        val oldTop = oldBounds.top
        val oldRight = oldBounds.right
        val oldBottom = oldBounds.bottom

        newDrawable.setBounds(0, 0, width, height)
        newDrawable.draw(Canvas(bitmap))

        newDrawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)
        return bitmap
    }

    private fun matchesConfig(bitmap: Bitmap, config: Bitmap.Config): Boolean {
        return bitmap.config == config.toNativeConfig()
    }

    private fun matchesSize(allowInexactSize: Boolean, bitmap: Bitmap, size: Size, scale: Scale): Boolean {
        // Without inexact sizes, a bitmap matches only when scaling it to the target needs a
        // multiplier of exactly 1.0.
        if (allowInexactSize) return true
        val currentWidth = bitmap.width
        val currentHeight = bitmap.height
        return DecodeUtils.computeSizeMultiplier(
            currentWidth, currentHeight,
            if (size.isOriginal) currentWidth else size.width.resolveDimension(scale),
            if (size.isOriginal) currentHeight else size.height.resolveDimension(scale),
            scale
        ) == 1.0
    }
}
