/*
 * Gates work on Google Play services. isAvailable checks the status and reacts to a failure.
 * checkAndRun then runs the callback, or, for errors the user can't resolve, shows a toast and
 * closes the activity.
 */
package app.playservices

import android.app.Activity
import android.util.Log
import android.widget.Toast
import com.zalderia.patriot.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class PlayServicesChecker : PlayServicesGuard {
    /**
     * Returns true only on SUCCESS. On any other status it shows the platform's resolution dialog
     * if the user can fix the error, or finishes the activity if not, and returns false.
     */
    private fun isAvailable(activity: Activity): Boolean {
        val apiAvailability = GoogleApiAvailability.getInstance()
        val status = apiAvailability.isGooglePlayServicesAvailable(activity)
        if (status != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(status)) {
                // The dialog may be null, so show() runs only when one is returned.
                apiAvailability.getErrorDialog(activity, status, PLAY_SERVICES_RESOLUTION_REQUEST)
                    ?.apply { show() }
            } else {
                Log.i("GooglePlayServices", "This device is not supported")
                activity.finish()
            }
            return false
        }
        return true
    }

    /**
     * Runs doAfterInit only when the services report SUCCESS; otherwise, unless the error is
     * user-resolvable, shows a toast and finishes the activity.
     */
    override fun checkAndRun(activity: Activity, doAfterInit: () -> Unit) {
        if (isAvailable(activity))
            doAfterInit()
        else {
            // isAvailable returns only a boolean, so the status is queried again here to tell the
            // two failure cases apart.
            val apiAvailability = GoogleApiAvailability.getInstance()
            if (apiAvailability.isUserResolvableError(apiAvailability.isGooglePlayServicesAvailable(activity)))
                // The resolution dialog is already showing, so the activity stays open and the
                // callback is not run.
                return
            Toast.makeText(activity.applicationContext, R.string.message_play_services, Toast.LENGTH_LONG).show()
            activity.finish()
        }
    }

    companion object {
        /**
         * The request code passed to getErrorDialog, which identifies the dialog's result when it
         * comes back to the activity.
         */
        private const val PLAY_SERVICES_RESOLUTION_REQUEST = 9000
    }
}
