/*
 * Turns a drawable resource into a Google Maps marker icon tinted with a colour resource.
 */
package markers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

object MarkerIcons {
    /**
     * The drawable tinted with the colour and drawn at its own size into a marker bitmap.
     */
    fun create(context: Context, @DrawableRes drawableRes: Int, @ColorRes colorRes: Int): BitmapDescriptor {
        // mutate() gives this drawable its own state, so the tint does not change other drawables
        // loaded from the same resource; !! throws when the resource cannot be loaded.
        val drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes)!!.mutate())
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes))
        // A drawable with no intrinsic size, which reports -1, still gets a 1×1 bitmap, because
        // createBitmap rejects sizes below 1.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1),
            drawable.intrinsicHeight.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        // The bounds are set to the bitmap's size so the whole drawable is drawn into it.
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        drawable.draw(Canvas(bitmap))
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
