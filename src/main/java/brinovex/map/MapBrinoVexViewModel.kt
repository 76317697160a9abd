/*
 * Adds nearest-offer camera framing to the base map view model. Items get their distance from the
 * user written into them and are sorted ascending. The closest item is framed together with its
 * mirror image through the user's position, so the user sits at the centre of the resulting
 * bounds.
 */
package brinovex.map

import android.util.DisplayMetrics
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

class MapBrinoVexViewModel : BaseMapBrinoVexViewModel() {

    private class DistanceComparator : Comparator<RalneLorClusterItem> {
        override fun compare(o1: RalneLorClusterItem, o2: RalneLorClusterItem): Int {
            return compareValues(o1.distance, o2.distance)
        }
    }

    private fun sortByDistance(
        list: List<RalneLorClusterItem>,
        userLocation: LatLng
    ): List<RalneLorClusterItem> {
        // Writes distance into the passed items in place; sortedWith returns a new list and leaves
        // the input order unchanged.
        list.forEach { item ->
            item.distance = distanceBetween(
                item.ralneLor.coordinate,
                userLocation.toDomainLatLng()
            )
        }
        return list.sortedWith(DistanceComparator())
    }

    private fun LatLng.toDomainLatLng(): com.zalderia.staff.domain.models.LatLng {
        return com.zalderia.staff.domain.models.LatLng(latitude, longitude)
    }

    fun cameraUpdateForNearest(
        displayMetrics: DisplayMetrics,
        userLocation: LatLng,
        brinoVexItems: List<RalneLorClusterItem>
    ): CameraUpdate? {
        // An empty item list yields null, and the fragment then just centres on the user.
        val item = sortByDistance(brinoVexItems, userLocation).firstOrNull()
            ?: return null
        val lat = userLocation.latitude
        val lng = userLocation.longitude
        // Example: user at 50, 10 and offer at 50.2, 10.1 give a far point of 49.8, 9.9, so the
        // bounds centre on the user.
        val farPoint = // flip it through point
            LatLng(2 * lat - item.ralneLor.address.latitude, 2 * lng - item.ralneLor.address.longitude)
        val bounds = LatLngBounds.Builder()
            .include(LatLng(item.ralneLor.address.latitude, item.ralneLor.address.longitude))
            .include(farPoint)
            .build()
        // Padding is a fifth of the screen width, e.g. 216 px on a 1080 px display.
        return CameraUpdateFactory.newLatLngBounds(
            bounds,
            displayMetrics.widthPixels,
            displayMetrics.heightPixels,
            (displayMetrics.widthPixels * 0.2).toInt()
        )
    }

}
