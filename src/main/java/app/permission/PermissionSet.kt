/*
 * Pairs a permission array with a context and checks, through checkSelfPermission, that every
 * entry is granted. Subclasses only choose which array to use. The notification set also requires
 * notifications to be enabled for the app.
 */
package app.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

sealed class PermissionSet private constructor(
    private val context: Context,
    val permissions: Array<String>
) {
    /**
     * Stops at the first permission that is not granted, and returns true for an empty array.
     */
    open fun arePermissionsGranted(): Boolean {
        for (permission in permissions) {
            val granted = ContextCompat.checkSelfPermission(context, permission)
            if (granted != PackageManager.PERMISSION_GRANTED) return false
        }
        return true
    }

    class BackgroundLocationPermissions(context: Context) :
        PermissionSet(context, backgroundLocationPermissions())

    class CameraPermissions(context: Context) :
        PermissionSet(context, cameraPermissions())

    class LocationPermissions(context: Context) :
        PermissionSet(context, locationPermissions())

    class NotificationPermissions(activity: ComponentActivity) :
        PermissionSet(activity, notificationPermissions()) {
        /**
         * Created lazily on first check, from the activity passed in.
         */
        private val helper: NotificationManagerCompat by lazy { NotificationManagerCompat.from(activity) }
        /**
         * Below Android 13 the array is empty, so the result depends only on
         * areNotificationsEnabled.
         */
        override fun arePermissionsGranted(): Boolean =
            helper.areNotificationsEnabled() && super.arePermissionsGranted()
    }

    class XiaomiPermissions(context: Context) :
        PermissionSet(context, xiaomiPermissions())
}
