/*
 * Declares a tagged component that attaches to activities and delivers Intent results.
 */
package app.activity

import android.app.Activity
import android.content.Intent

interface ActivityCallbacks {
    val tag: String

    fun setResultListener(listener: (Intent) -> Unit)
    fun attach(activity: Activity)
    fun detach(activity: Activity)
    fun cancel()
}
