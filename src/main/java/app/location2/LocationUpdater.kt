/*
 * Fetches one device location for a background worker and hands it to the notification callback.
 * The last known location is asked for first, and when it is missing, location updates are
 * requested with an interval taken from the worker's period. The update callback removes itself
 * after its first result. Updates are also requested at once, alongside the last-location lookup,
 * and the worker result is returned without waiting for either.
 */
package app.location2

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import androidx.work.ListenableWorker
import app.location.LocationProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task

class LocationUpdater : LocationProvider {

    private fun handleLocationTask(
        showJallaVelNotificationIfCan: (location: Location) -> Unit,
        fusedLocationClient: FusedLocationProviderClient,
        locationCallback: LocationCallback,
        locationRequest: LocationRequest,
        task: Task<Location>
    ) {
        // A failed task is treated the same as a null location, so it falls back to live updates.
        val location = if (task.isSuccessful) task.result else null
        if (location != null) {
            showJallaVelNotificationIfCan(location)
            fusedLocationClient.removeLocationUpdates(locationCallback)
        } else {
            fusedLocationClient.requestLocationUpdates(
                locationRequest, locationCallback, Looper.getMainLooper()
            )
        }
    }

    @SuppressLint("MissingPermission")
    override suspend fun getCurrentLocation(
        context: Context,
        isNotificationEnabled: Boolean,
        periodMinutes: Int,
        showJallaVelNotificationIfCan: (location: Location) -> Unit
    ): ListenableWorker.Result {
        // Disabled notifications fail the work without touching location services.
        if (!isNotificationEnabled) {
            return ListenableWorker.Result.failure()
        }

        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

        // Minutes become milliseconds: a period of 15 gives 900000 ms, and the fastest interval
        // below becomes 450000 ms.
        val interval = periodMinutes * 60000L

        val locationRequest = LocationRequest.create().apply {
            this.interval = interval
            fastestInterval = interval / 2
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                val location = locationResult.lastLocation
                showJallaVelNotificationIfCan(location)

                // Removing itself after the first result makes the callback fire only once.
                fusedLocationClient.removeLocationUpdates(this)
            }
        }

        fusedLocationClient.lastLocation.addOnCompleteListener { task ->
            handleLocationTask(
                showJallaVelNotificationIfCan,
                fusedLocationClient,
                locationCallback,
                locationRequest,
                task
            )
        }

        fusedLocationClient.requestLocationUpdates(
            locationRequest, locationCallback, Looper.getMainLooper()
        )

        // Success here only means the requests were started; the location arrives later on the
        // main looper.
        return ListenableWorker.Result.success()
    }
}
