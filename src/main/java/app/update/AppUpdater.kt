/*
 * Declares the update lifecycle: a check that reports through three outcome callbacks, plus
 * activity-result, pause, resume and release hooks.
 */
package app.update

import android.app.Activity
import android.content.Intent

interface AppUpdater {
    fun release()

    fun startUpdate(
        activity: Activity,
        onFailureUpdate: () -> Unit,
        onNothingUpdate: () -> Unit,
        onSuccessUpdate: () -> Unit
    )

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun onPause()

    fun onResume(activity: Activity)
}
