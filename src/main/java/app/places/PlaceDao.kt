/*
 * Declares storage access for places: clearing and bulk inserting, one-shot reads, and Flow
 * observation of one place or all places.
 */
package app.places

import com.zalderia.staff.database.room.tables.place.DatabasePlace
import kotlinx.coroutines.flow.Flow

interface PlaceDao {

    fun clearPlaces()

    fun insertPlaces(places: List<DatabasePlace>): List<Long>

    fun getAllPlaces(): List<DatabasePlace>

    fun observePlace(id: Int): Flow<DatabasePlace>

    fun getPlace(id: Int): DatabasePlace?

    suspend fun getPlaceUnits(id: Int): List<DatabasePlace.DatabasePlaceUnit>? {
        // Returns null both when no place has this id and when that place's units are null.
        val place = getPlace(id)
        return place?.units
    }

    fun observeAllPlaces(): Flow<List<DatabasePlace>>
}
