/*
 * Supplies the permission name arrays behind each PermissionSet, gating version-specific
 * permissions on SDK_INT and returning an empty array where a permission does not apply.
 */
package app.permission

import android.Manifest
import android.os.Build

/**
 * Each call delegates to a private builder, so callers get a newly built array every time.
 */
fun backgroundLocationPermissions() = buildBackgroundLocationPermissions()
fun cameraPermissions() = buildCameraPermissions()
fun locationPermissions() = buildLocationPermissions()
fun notificationPermissions() = buildNotificationPermissions()
fun xiaomiPermissions() = buildXiaomiPermissions()

private fun buildBackgroundLocationPermissions(): Array<String> {
    // ACCESS_BACKGROUND_LOCATION exists from Android 10 (Q), so below that the array is empty and
    // PermissionSet treats the set as granted.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    else
        emptyArray()
}

private fun buildCameraPermissions(): Array<String> {
    return arrayOf(Manifest.permission.CAMERA)
}

private fun buildLocationPermissions(): Array<String> {
    return arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
}

private fun buildNotificationPermissions(): Array<String> {
    // POST_NOTIFICATIONS is a runtime permission from Android 13 (TIRAMISU), so earlier versions
    // get an empty array.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        arrayOf(Manifest.permission.POST_NOTIFICATIONS)
    else
        emptyArray()
}

// On Xiaomi devices the brand name itself is used as the permission entry.
private fun buildXiaomiPermissions(): Array<String> {
    return if (ManufacturerCheck.isManufacturer(ManufacturerCheck.Manufacturer.XIAOMI))
        arrayOf(ManufacturerCheck.Manufacturer.XIAOMI.brand)
    else
        emptyArray()
}
