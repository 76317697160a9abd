/*
 * Sets a view's visibility at once, then fades its alpha to 1 over a duration read from an integer
 * resource.
 */
package animation

import android.content.Context
import android.view.View
import androidx.annotation.IntegerRes
import view.hide
import view.show

fun Context.animateVisibility(view: View, visible: Boolean, @IntegerRes durationRes: Int) {
    val duration = (this.resources.getInteger(durationRes)).toLong()
    if (visible) {
        view.show()
    } else {
        view.hide()
    }
    view.animate()
        .alpha(1f)
        .setDuration(duration)
}
