/*
 * Computes distances in metres between points given as Android Location objects or domain LatLng
 * values. Each LatLng is wrapped in a Location holding only latitude and longitude, with the
 * provider name used just as a label, and every path ends in Location.distanceTo.
 */
package app.util2

import android.location.Location
import android.location.LocationManager
import com.zalderia.staff.domain.models.LatLng

fun distanceBetween(pointOne: Location, pointTwo: Location): Double {
    return pointOne.distanceTo(pointTwo).toDouble()
}

fun distanceToLatLng(pointOne: Location, pointTwo: LatLng): Double {
    val pointTwoLocation = Location(LocationManager.GPS_PROVIDER)
    pointTwoLocation.latitude = pointTwo.lat
    pointTwoLocation.longitude = pointTwo.lng
    return distanceBetween(pointOne, pointTwoLocation)
}

fun distanceBetweenLatLngs(pointOne: LatLng, pointTwo: LatLng): Double {
    val pointOneLocation = Location(LocationManager.GPS_PROVIDER)
    pointOneLocation.latitude = pointOne.lat
    pointOneLocation.longitude = pointOne.lng

    val pointTwoLocation = Location(LocationManager.GPS_PROVIDER)
    pointTwoLocation.latitude = pointTwo.lat
    pointTwoLocation.longitude = pointTwo.lng

    return distanceBetween(pointOneLocation, pointTwoLocation)
}
