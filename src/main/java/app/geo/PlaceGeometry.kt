/*
 * Builds a map geometry framing a user location together with the nearby places. toGeometry picks
 * the relevant places with selectNearestPoints, appends the location itself and turns the result
 * into a bounding box. Because the location is always added, the list passed to boundingBoxOf is
 * never empty, even when places is empty.
 */
package app.geo

import com.zalderia.staff.domain.models.LatLng
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import place.ui.UiPlace

object PlaceGeometry {
    /**
     * The south-west corner takes the smallest latitude and longitude and the north-east corner
     * the largest, each found separately. A single point gives a zero-size box.
     */
    private fun boundingBoxOf(list: List<LatLng>): BoundingBox {
        val bounds = BoundingBox(
            Point(list.minBy { it.lat }.lat, list.minBy { it.lng }.lng),
            Point(list.maxBy { it.lat }.lat, list.maxBy { it.lng }.lng),
        )
        return bounds
    }

    // With fewer than three places all of them are kept, otherwise only the two closest to location.
    private fun selectNearestPoints(location: LatLng, places: List<UiPlace>): List<LatLng> {
        if (places.size < 3)
            return places.map { it.place.latLng }
        else {
            var first: UiPlace = places[0]
            var second: UiPlace
            // Seeds first and second from the first two places so the loop only has to compare.
            // Ties keep the earlier place first, since isCloser uses a strict comparison.
            if (places[1].isCloser(first, location)) {
                second = first
                first = places[1]
            } else
                second = places[1]
            for (i in 2..<places.size) {
                val current = places[i]
                when {
                    // A new closest place pushes the old first down to second. Example: with
                    // location (0,0) and places (1,1), (3,0) and (0,2), the squared distances are
                    // 2, 9 and 4. The result is (1,1) and (0,2), and with the location the box
                    // spans (0,0) to (1,2).
                    current.isCloser(first, location) -> {
                        second = first
                        first = current
                    }
                    current.isCloser(second, location) -> second = current
                }
            }
            return listOf(first.place.latLng, second.place.latLng)
        }
    }

    private fun UiPlace.isCloser(other: UiPlace, from: LatLng): Boolean =
        distance(from) < other.distance(from)

    // Squared distance in degrees, only used for comparison.
    private fun UiPlace.distance(from: LatLng): Double {
        var dx = place.lat - from.lat
        var dy = place.lng - from.lng
        return dx * dx + dy * dy
    }

    fun toGeometry(location: LatLng, places: List<UiPlace>): Geometry {
        val listToBounds = selectNearestPoints(location, places) + location
        return Geometry.fromBoundingBox(boundingBoxOf(listToBounds))
    }
}
