/*
 * Wraps the Yandex MapKit location manager behind LocationTracker, with a continuous subscription
 * and a one-shot request. Each start call stores the caller's callbacks in fields that the two
 * listener objects read, so a later call replaces the earlier callbacks. Both listeners save each
 * fix to the app preferences before passing it on. Nothing is requested while location permissions
 * are missing.
 */
package app.location4

import android.content.Context
import app.location3.LocationTracker
import app.permission.PermissionSet.LocationPermissions
import com.yandex.mapkit.MapKitFactory
import core.App
import com.yandex.mapkit.location.FilteringMode
import com.yandex.mapkit.location.Location
import com.yandex.mapkit.location.LocationListener
import com.yandex.mapkit.location.LocationManager
import com.yandex.mapkit.location.LocationStatus

class LocationProvider(private val context: Context) : LocationTracker {

    /**
     * No-op defaults mean a listener that fires before any start call has no effect.
     */
    private var updateCallback: (Double, Double) -> Unit = NoOpCoordinateUpdater::accept
    private var statusCallback: (Boolean) -> Unit = NoOpBooleanConsumer::accept
    private var successCallback: (Double, Double) -> Unit = NoOpCoordinateConsumer::accept
    private var failureCallback: () -> Unit = NoOpCallback

    /**
     * Lazy: MapKit is initialized and the manager created on first access, which also happens in
     * stopLocationUpdate if no start call has reached it yet.
     */
    private val locationManager: LocationManager by lazy {
        MapKitFactory.initialize(context)
        MapKitFactory.getInstance().createLocationManager()
    }

    /**
     * Kept apart from the one-shot listener so that stopLocationUpdate unsubscribes only the
     * continuous stream.
     */
    private val subscriptionListener = object : LocationListener {
        override fun onLocationUpdated(location: Location) {
            App.instance.preferences.lastLocation = location.position.latitude to location.position.longitude
            updateCallback(location.position.latitude, location.position.longitude)
        }

        override fun onLocationStatusUpdated(locationStatus: LocationStatus) {
            // Reports true only for AVAILABLE; every other status becomes false.
            statusCallback(locationStatus == LocationStatus.AVAILABLE)
        }
    }

    private val singleUpdateListener = object : LocationListener {
        override fun onLocationUpdated(location: Location) {
            App.instance.preferences.lastLocation = location.position.latitude to location.position.longitude
            successCallback(location.position.latitude, location.position.longitude)
        }

        override fun onLocationStatusUpdated(locationStatus: LocationStatus) {
            failureCallback()
        }
    }

    override fun startLocationUpdate(onUpdate: (Double, Double) -> Unit, onStatusUpdate: (Boolean) -> Unit) {
        updateCallback = onUpdate
        statusCallback = onStatusUpdate
        // Callbacks are stored even when permissions are missing, but nothing is subscribed, so
        // they stay silent until a later call finds permissions granted.
        if (!LocationPermissions(context).arePermissionsGranted()) return
        // Minimum interval of 60000 ms between updates, zero accuracy and distance thresholds,
        // filtering off and background use disabled.
        locationManager.subscribeForLocationUpdates(
            0.0,
            60000,
            0.0,
            false,
            FilteringMode.OFF,
            subscriptionListener
        )
    }

    override fun startLocationUpdateWithFailure(onSuccess: (Double, Double) -> Unit, onFailure: () -> Unit) {
        successCallback = onSuccess
        failureCallback = onFailure
        if (!LocationPermissions(context).arePermissionsGranted()) return
        locationManager.requestSingleUpdate(singleUpdateListener)
    }

    override fun stopLocationUpdate() {
        locationManager.unsubscribe(subscriptionListener)
    }

    override fun stopLocationService() {
        MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY")
    }

    companion object {
        private object NoOpCoordinateUpdater {
            fun accept(latitude: Double, longitude: Double) = Unit
        }

        private object NoOpBooleanConsumer {
            fun accept(isActive: Boolean) = Unit
        }

        private object NoOpCoordinateConsumer {
            fun accept(latitude: Double, longitude: Double) = Unit
        }

        private object NoOpCallback : () -> Unit {
            override fun invoke() = Unit
        }
    }
}
