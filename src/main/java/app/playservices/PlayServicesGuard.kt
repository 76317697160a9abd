/*
 * Declares how an activity runs a callback behind a Play services check.
 */
package app.playservices

import android.app.Activity

interface PlayServicesGuard {
    fun checkAndRun(activity: Activity, doAfterInit: () -> Unit)
}
