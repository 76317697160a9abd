/*
 * Builds the two parts of a map cluster marker, creating new Android objects on every call and
 * keeping no state between calls. renderIconBitmap draws a drawable resource, tinted, into a 48dp
 * square ARGB_8888 bitmap, while createClusterView returns an oval-backed TextView that shows the
 * count.
 */
package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.utils.dpToPxRounded
import com.zalderia.patriot.R

/**
 * Helpers used to build map cluster markers.
 */
object ClusterMarkerFactory {

    /**
     * Rasterizes a drawable resource into a 48dp [Bitmap] tinted with [colorRes].
     */
    fun renderIconBitmap(context: Context, iconRes: Int, colorRes: Int = R.color.colorPrimary): Bitmap? {
        // A resource that resolves to no drawable yields null, so callers must handle a missing
        // bitmap.
        val drawable = ContextCompat.getDrawable(context, iconRes) ?: return null
        val sizePixels = dpToPxRounded(48)
        // A drawable paints only inside its bounds, so they must cover the whole bitmap before
        // draw is called.
        drawable.setBounds(0, 0, sizePixels, sizePixels)
        drawable.setTint(ContextCompat.getColor(context, colorRes))
        val bitmap = Bitmap.createBitmap(sizePixels, sizePixels, Bitmap.Config.ARGB_8888)
        drawable.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Builds a circular [TextView] showing [count] on the cluster marker.
     */
    fun createClusterView(context: Context, count: Int?, colorRes: Int = R.color.colorOnPrimary): View {
        return TextView(context).apply {
            // String templating shows a null count as the text "null".
            text = "$count"
            gravity = Gravity.CENTER

            // getDimension already returns pixels, so the size is applied in PX units to avoid
            // scaling it a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.cluster_text))
            setTextColor(ContextCompat.getColor(context, colorRes))
            background = ContextCompat.getDrawable(context, R.drawable.oval_shape_marker)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            includeFontPadding = false

            // The 32dp minimum width keeps one-digit counts from shrinking the badge, and the
            // padding adds 6dp on each side and 4dp above and below.
            minWidth = dpToPxRounded(32)
            val paddingHorizontal = dpToPxRounded(6)
            val paddingVertical = dpToPxRounded(4)
            setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
        }
    }
}
