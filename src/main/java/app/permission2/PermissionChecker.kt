package app.permission2

import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import app.permission.PermissionSet

/**
 * The state of one set of permissions: whether it is granted, whether the system would explain
 * it, and whether the user has turned it down before (kept across runs).
 */
sealed class PermissionChecker(
    private val activity: ComponentActivity,
    val permissions: PermissionSet,
    private val key: String,
) {
    private val prefs = activity.getSharedPreferences("permission_checker", ComponentActivity.MODE_PRIVATE)

    fun shouldShowRationale(): Boolean =
        permissions.permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }

    /** Records that the user has been asked and turned the permissions down. */
    fun markRationaleShown() = prefs.edit().putBoolean(key, true).apply()

    fun hasRequestedPermission(): Boolean = prefs.getBoolean(key, false)

    fun hasDeniedPermission(): Boolean = hasRequestedPermission() && !permissions.arePermissionsGranted()

    fun resetPermissions() = prefs.edit().remove(key).apply()

    class StandardChecker(activity: ComponentActivity) :
        PermissionChecker(activity, PermissionSet.CameraPermissions(activity), "camera")

    class SettingsChecker(activity: ComponentActivity) :
        PermissionChecker(activity, PermissionSet.LocationPermissions(activity), "location")

    class ForceRationaleChecker(activity: ComponentActivity) :
        PermissionChecker(activity, PermissionSet.BackgroundLocationPermissions(activity), "background_location")

    class AlternateChecker(activity: ComponentActivity) :
        PermissionChecker(activity, PermissionSet.NotificationPermissions(activity), "notifications")

    class StrictChecker(activity: ComponentActivity) :
        PermissionChecker(activity, PermissionSet.XiaomiPermissions(activity), "xiaomi_background")
}
