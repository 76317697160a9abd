// Stand-in for MapKit's layer object event (com.yandex.mapkit.layers.ObjectEvent; the Yandex MapKit
// SDK is not served by any registry here): what changed on an object of a layer.
package com.yandex.mapkit.layers

open class ObjectEvent
