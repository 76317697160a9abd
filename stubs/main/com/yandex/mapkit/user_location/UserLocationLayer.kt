// Stand-in for MapKit's user location layer (com.yandex.mapkit.user_location; the Yandex MapKit SDK
// is not served by any registry here). No map is drawn, so the layer shows no user location: it
// keeps its settings, and its object listener is never told of an added object.
package com.yandex.mapkit.user_location

import com.yandex.mapkit.layers.ObjectEvent
import com.yandex.mapkit.map.CircleMapObject
import com.yandex.mapkit.map.MapWindow
import com.yandex.mapkit.map.PlacemarkMapObject

class UserLocationLayer internal constructor(val mapWindow: MapWindow) {
    var isVisible = false
    var isHeadingEnabled = false

    fun setObjectListener(objectListener: UserLocationObjectListener?) = Unit
}

interface UserLocationObjectListener {
    fun onObjectAdded(userLocationView: UserLocationView)

    fun onObjectRemoved(userLocationView: UserLocationView)

    fun onObjectUpdated(userLocationView: UserLocationView, event: ObjectEvent)
}

class UserLocationView internal constructor(
    val arrow: PlacemarkMapObject,
    val pin: PlacemarkMapObject,
    val accuracyCircle: CircleMapObject,
)
