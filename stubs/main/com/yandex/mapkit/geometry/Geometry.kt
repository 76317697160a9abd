// Stand-in for MapKit's geometry types (com.yandex.mapkit.geometry; the Yandex MapKit SDK is not
// served by any registry here): points in degrees, boxes, rings and polygons.
package com.yandex.mapkit.geometry

data class Point(val latitude: Double, val longitude: Double)

/** The two corners may come in either order; [contains] and the map read the box by min and max. */
class BoundingBox(val southWest: Point, val northEast: Point) {
    val minLatitude get() = minOf(southWest.latitude, northEast.latitude)
    val maxLatitude get() = maxOf(southWest.latitude, northEast.latitude)
    val minLongitude get() = minOf(southWest.longitude, northEast.longitude)
    val maxLongitude get() = maxOf(southWest.longitude, northEast.longitude)

    fun contains(point: Point): Boolean =
        point.latitude in minLatitude..maxLatitude && point.longitude in minLongitude..maxLongitude
}

class LinearRing(val points: List<Point>)

class Polygon(val outerRing: LinearRing, val innerRings: List<LinearRing>)

/** Either a point or a bounding box. */
class Geometry private constructor(val point: Point?, val boundingBox: BoundingBox?) {
    companion object {
        @JvmStatic
        fun fromPoint(point: Point): Geometry = Geometry(point, null)

        @JvmStatic
        fun fromBoundingBox(boundingBox: BoundingBox): Geometry = Geometry(null, boundingBox)
    }
}
