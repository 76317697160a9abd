// Stand-in for MapKit's location service (com.yandex.mapkit.location; the Yandex MapKit SDK is not
// served by any registry here). It passes on the fixes of Android's own LocationManager: a
// subscription gets AVAILABLE and then each fix, a single update gets the last known fix or else
// the next one, and either gets NOT_AVAILABLE when no location provider is enabled. The caller
// checks the location permission first.
package com.yandex.mapkit.location

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.yandex.mapkit.geometry.Point
import android.location.Location as AndroidLocation
import android.location.LocationListener as AndroidLocationListener
import android.location.LocationManager as AndroidLocationManager

enum class FilteringMode { ON, OFF }

enum class LocationStatus { NOT_AVAILABLE, AVAILABLE, RESET }

class Location(val position: Point)

interface LocationListener {
    fun onLocationUpdated(location: Location)

    fun onLocationStatusUpdated(locationStatus: LocationStatus)
}

@SuppressLint("MissingPermission")
class LocationManager internal constructor(context: Context) {
    private val system = context.getSystemService(Context.LOCATION_SERVICE) as AndroidLocationManager
    private val main = Handler(Looper.getMainLooper())
    private val subscriptions = HashMap<LocationListener, AndroidLocationListener>()

    /** Replaces an earlier subscription of the same listener. Accuracy and filtering are not applied. */
    fun subscribeForLocationUpdates(
        desiredAccuracy: Double,
        minTime: Long,
        minDistance: Double,
        allowUseInBackground: Boolean,
        filteringMode: FilteringMode,
        locationListener: LocationListener,
    ) {
        unsubscribe(locationListener)
        val provider = enabledProvider()
        if (provider == null) {
            main.post { locationListener.onLocationStatusUpdated(LocationStatus.NOT_AVAILABLE) }
            return
        }
        val bridge = AndroidLocationListener { locationListener.onLocationUpdated(it.toMapKit()) }
        subscriptions[locationListener] = bridge
        main.post { locationListener.onLocationStatusUpdated(LocationStatus.AVAILABLE) }
        system.requestLocationUpdates(provider, minTime, minDistance.toFloat(), bridge, Looper.getMainLooper())
    }

    /** Delivers the last known fix, or else the next one. */
    fun requestSingleUpdate(locationListener: LocationListener) {
        val provider = enabledProvider()
        val last = provider?.let { system.getLastKnownLocation(it) }
        when {
            provider == null -> main.post { locationListener.onLocationStatusUpdated(LocationStatus.NOT_AVAILABLE) }
            last != null -> main.post { locationListener.onLocationUpdated(last.toMapKit()) }
            else -> system.requestLocationUpdates(provider, 0L, 0f, object : AndroidLocationListener {
                override fun onLocationChanged(location: AndroidLocation) {
                    system.removeUpdates(this)
                    locationListener.onLocationUpdated(location.toMapKit())
                }
            }, Looper.getMainLooper())
        }
    }

    fun unsubscribe(locationListener: LocationListener) {
        subscriptions.remove(locationListener)?.let { system.removeUpdates(it) }
    }

    private fun enabledProvider(): String? =
        listOf(AndroidLocationManager.GPS_PROVIDER, AndroidLocationManager.NETWORK_PROVIDER)
            .firstOrNull { system.isProviderEnabled(it) }

    private fun AndroidLocation.toMapKit() = Location(Point(latitude, longitude))
}
