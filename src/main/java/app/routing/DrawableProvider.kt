/*
 * Supplies one non-null drawable and receives the possibly null drawable of an activity or
 * fragment route, on top of the drawable load callbacks.
 */
package app.routing

import android.graphics.drawable.Drawable
import app.drawable.DrawableLoadCallback

interface DrawableProvider: DrawableLoadCallback {
    fun getDrawable(): Drawable
    fun onActivityRoute(drawable: Drawable?)
    fun onFragmentRoute(drawable: Drawable?)
}
