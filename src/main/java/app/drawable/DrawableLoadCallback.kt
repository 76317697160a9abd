/*
 * Callbacks for one drawable load: started with placeholder, failed with error drawable, or ready.
 */
package app.drawable

import android.graphics.drawable.Drawable

interface DrawableLoadCallback {
    fun onLoadStarted(placeholder: Drawable?)
    fun onLoadFailed(errorDrawable: Drawable?)
    fun onResourceReady(resource: Drawable?)
}
