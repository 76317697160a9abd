// Stand-in for the Yandex MapKit entry points (com.yandex.mapkit; the SDK is not served by any
// registry here, and its map renderer is native code): MapKitFactory, MapKit, camera animations
// and screen coordinates.
package com.yandex.mapkit

import android.content.Context
import com.yandex.mapkit.location.LocationManager
import com.yandex.mapkit.map.MapWindow
import com.yandex.mapkit.user_location.UserLocationLayer

object MapKitFactory {
    private var instance: MapKit? = null

    /** No key is checked here. */
    @JvmStatic
    fun setApiKey(apiKey: String) = Unit

    /** Later calls keep the first instance. */
    @JvmStatic
    fun initialize(context: Context) {
        if (instance == null) instance = MapKit(context.applicationContext)
    }

    @JvmStatic
    fun getInstance(): MapKit = checkNotNull(instance) { "MapKitFactory.initialize() must be called first" }
}

class MapKit internal constructor(private val context: Context) {
    var isStarted = false
        private set

    fun onStart() {
        isStarted = true
    }

    fun onStop() {
        isStarted = false
    }

    fun createUserLocationLayer(mapWindow: MapWindow): UserLocationLayer = UserLocationLayer(mapWindow)

    fun createLocationManager(): LocationManager = LocationManager(context)
}

/** The camera jumps at once here; [duration] is in seconds. */
class Animation(val type: Type, val duration: Float) {
    enum class Type { SMOOTH, LINEAR }
}

class ScreenPoint(val x: Float, val y: Float)

class ScreenRect(val topLeft: ScreenPoint, val bottomRight: ScreenPoint)
