/*
 * Wraps a place repository: most calls pass straight through, and it also supplies the last stored
 * device location and orders place lists for display. Ordering starts at sortByDistance. With a
 * location, it stamps each place with its distance from that point. Without one, it falls back to
 * title order. Both unsigned-in paths lift places whose networkId equals the repository's
 * getPlacesCount() value to the head of the list. When an auth token is present, the distance path
 * sorts purely by title instead.
 */
package app.places2

import core.App
import app.place3.PlaceRepository
import com.zalderia.staff.domain.models.LatLng
import com.zalderia.staff.domain.models.place.Place
import kotlinx.coroutines.flow.Flow
import app.util2.distanceBetweenLatLngs
import java.util.Locale

class PlaceSorter(
    private val placeRepository: PlaceRepository
) {
    val placesFlow: Flow<List<Place>> = placeRepository.observePlaces()

    suspend fun getPlaceById(id: Int): Place? {
        return placeRepository.getPlaceById(id)
    }

    fun observePlace(placeId: Int): Flow<Place?> {
        return placeRepository.observePlace(placeId)
    }

    suspend fun getPlaceByCode(code: String): Place? {
        return placeRepository.getPlaceByCode(code)
    }

    suspend fun getPlaceUnits(placeId: Int): List<Place.PlaceUnit> {
        return placeRepository.getPlaceUnits(placeId)
    }

    /**
     * Read on each access, so it follows the latest stored pair; when preferences hold none it
     * returns a fixed fallback coordinate rather than null.
     */
    val currentLocation: LatLng
        get() {
            val lastLocation = App.instance.preferences.lastLocation
            return if (lastLocation != null) {
                LatLng(lastLocation.first, lastLocation.second)
            } else {
                LatLng(59.927925, 30.266809)
            }
        }

    suspend fun refreshPlaces() {
        placeRepository.refreshPlaces()
    }

    // The names the view models and use cases call.
    suspend fun getPlace(id: Int): Place = placeRepository.getPlaceById(id)
    suspend fun loadPlace(id: Int): Place = placeRepository.getPlaceById(id)
    suspend fun getPlaceByTerminalId(code: String): Place = placeRepository.getPlaceByCode(code)
    suspend fun fetchPlaces(placeId: Int): List<Place.PlaceUnit> = getPlaceUnits(placeId)
    suspend fun loadLocation() = refreshPlaces()
    suspend fun loadPlaces() = refreshPlaces()
    /**
     * The property placesFlow already compiles to a JVM getter named getPlacesFlow, so this
     * function needs another JVM name to avoid a clashing signature; the same holds for
     * getCurrentLocation below.
     */
    @JvmName("observePlaces")
    fun getPlacesFlow(): Flow<List<Place>> = placesFlow
    @JvmName("currentLatLng")
    fun getCurrentLocation(): LatLng = currentLocation

    /**
     * Orders by the distance field alone; compareValues places null before any value, so if
     * distance can be null such places come first.
     */
    class DistanceComparatorOne : Comparator<Place> {
        override fun compare(o1: Place, o2: Place): Int {
            return compareValues(o1.distance, o2.distance)
        }
    }

    class DistanceComparatorTwo : Comparator<Place> {

        override fun compare(o1: Place, o2: Place): Int {
            return compareValues(o1.distance, o2.distance)
        }
    }

    /**
     * Shared title ordering, used by the title path and by the signed-in case of the distance
     * path.
     */
    private val comparator = Comparator<Place> { place1, place2 ->
        compareByTitle(place1, place2)
    }

    // Empty titles go first, titles starting with Cyrillic letters go before those starting with Latin ones
    private fun compareByTitle(place1: Place, place2: Place): Int {
        val firstTitle = place1.title.lowercase(Locale.ROOT)
        val secondTitle = place2.title.lowercase(Locale.ROOT)
        return when {
            // An empty first title gives 0 minus the other length, so it sorts before any
            // non-empty title and ties with another empty one.
            firstTitle.isEmpty() -> {
                firstTitle.length - secondTitle.length
            }

            secondTitle.isEmpty() -> {
                firstTitle.length - secondTitle.length
            }

            // For a Latin title against a Cyrillic one, comparing in reverse gives a positive
            // result because the second title's first letter has the higher code; for "apple"
            // against "банк", 'б' is above 'a', so "банк" goes ahead.
            firstTitle[0] in 'A' until '\u0410' && secondTitle[0] >= '\u0410' -> {
                secondTitle.compareTo(firstTitle)
            }

            // A Cyrillic title against a Latin one gets a negative result from the reversed
            // comparison; against another Cyrillic title or one starting below 'A', plain order
            // applies.
            firstTitle[0] >= '\u0410' -> {
                if (secondTitle[0] in 'A' until '\u0410') {
                    secondTitle.compareTo(firstTitle)
                } else {
                    firstTitle.compareTo(secondTitle)
                }
            }

            else -> {
                // Remaining pairs, such as two Latin titles or titles starting with digits, use
                // plain string order.
                firstTitle.compareTo(secondTitle)
            }
        }
    }

    private fun sortByNetworkThenDistance(
        places: MutableList<Place>
    ): List<Place> {
        if (places.isEmpty()) return places

        // This value serves as the network id that marks places to move to the front.
        val placesCount = placeRepository.getPlacesCount()
        // With an auth token present, distance is ignored and the whole list is ordered by title.
        if (App.instance.preferences.authToken.isNotEmpty()) {
            places.sortWith(comparator)
        } else {
            // The network group is sorted by distance on its own, then removed and reinserted at
            // index 0; for network places A at 5 km and B at 1 km plus another place C at 2 km,
            // the result is B, A, C.
            val placesInNetwork = places
                .filter { it.networkId == placesCount }
                .sortedWith(DistanceComparatorTwo())

            places.removeAll(placesInNetwork)

            if (places.size > 1) {
                places.sortWith(DistanceComparatorOne())
            }
            places.addAll(0, placesInNetwork)
        }
        return places
    }

    private fun sortByNetworkThenTitle(places: MutableList<Place>): MutableList<Place> {
        if (places.isEmpty()) return places
        // When the repository gives null, no group is lifted and the whole list is simply sorted
        // by title.
        placeRepository.getPlacesCount()?.let {
            val placesInNetwork = places
                .filter { place -> place.networkId == it }
                .sortedWith(comparator)
            places.removeAll(placesInNetwork)
            places.sortWith(comparator)
            places.addAll(0, placesInNetwork)
            return places
        } ?: return places.sortedWith(comparator) as MutableList<Place>
    }

    fun sortByDistance(places: List<Place>, location: LatLng?): List<Place> {
        return if (location == null) {
            sortByNetworkThenTitle(places.toMutableList())
        } else {
            // Each place is copied with its computed distance from the given location, so the
            // result holds new objects and the caller's places keep their old distance.
            val placesWithDistance = places.map { place ->
                val distance = distanceBetweenLatLngs(place.latLng, location)
                place.copy(distance = distance)
            }.toMutableList()
            sortByNetworkThenDistance(placesWithDistance)
        }
    }
}
