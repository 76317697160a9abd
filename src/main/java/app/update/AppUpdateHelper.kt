/*
 * Wraps a GooglePlayUpdater behind the AppUpdater interface and forwards every call unchanged. The
 * host calls startUpdate first, then passes its activity result, pause, resume and release events
 * through here.
 */
package app.update

import android.app.Activity
import android.content.Context
import android.content.Intent

class AppUpdateHelper(context: Context) {

    private val updater: AppUpdater = GooglePlayUpdater(context)

    fun release() {
        updater.release()
    }

    fun startUpdate(
        activity: Activity,
        onFailureUpdate: () -> Unit,
        onNothingUpdate: () -> Unit,
        onSuccessUpdate: () -> Unit
    ) {
        updater.startUpdate(activity, onFailureUpdate, onNothingUpdate, onSuccessUpdate)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        updater.onActivityResult(requestCode, resultCode, data)
    }

    fun onPause() {
        updater.onPause()
    }

    fun onResume(activity: Activity) {
        updater.onResume(activity)
    }
}
