/*
 * Declares access to places: suspend loads of all places, one place by id or code, or a place's
 * units. It also offers Flows that follow the list or one place, a refresh, and a count that can
 * be null.
 */
package app.place3

import com.zalderia.staff.domain.models.place.Place
import kotlinx.coroutines.flow.Flow

interface PlaceRepository {
    suspend fun getPlaces(forceReload: Boolean = false): List<Place>
    fun observePlaces(): Flow<List<Place>>

    fun observePlace(placeId: Int): Flow<Place?>
    suspend fun getPlaceById(placeId: Int): Place
    suspend fun getPlaceByCode(code: String): Place
    suspend fun refreshPlaces()
    fun getPlacesCount(): Int?
    suspend fun getPlaceUnits(placeId: Int): List<Place.PlaceUnit>
}
