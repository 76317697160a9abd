/*
 * Keeps a local Room cache of places in step with the remote settings service. refreshPlaces
 * fetches places and points, copies the network and firm ids from matching points onto places, and
 * then savePlaces replaces the stored table and records the update time in preferences. Reads and
 * flows come from the database. getPlaceById goes to the network only on a cache miss, and
 * getPlaceByCode always does.
 */
package app.place3

import androidx.room.withTransaction
import app.di3.AppModules
import app.mapper.PlaceMapper
import preferences.PreferenceManager
import app.repository.BaseRepository
import app.sdk.BmsSdk
import com.zalderia.staff.database.room.BMSDatabase
import com.zalderia.staff.database.room.tables.place.DatabasePlace
import com.zalderia.staff.domain.models.place.Place
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PlaceRepositoryImpl(private val database: BMSDatabase, private val prefs: PreferenceManager) : BaseRepository(), PlaceRepository {
    private suspend fun loadPlaces(): List<DatabasePlace> {
        return database.placeDao().getAllPlaces()
    }

    private suspend fun savePlaces(items: List<DatabasePlace>) {
        // Clearing and inserting in one transaction keeps readers from seeing the table half
        // replaced; the timestamp is written only after the transaction returns.
        database.withTransaction {
            database.placeDao().clearPlaces()
            database.placeDao().insertPlaces(items)
        }
        markPlacesUpdated()
    }

    private fun markPlacesUpdated() {
        prefs.put("lastTimePlacesUpdated", System.currentTimeMillis())
    }

    override suspend fun getPlaceUnits(placeId: Int): List<Place.PlaceUnit> =
        database.placeDao().getPlaceUnits(placeId)?.map { it.toDomain() } ?: emptyList()

    override suspend fun getPlaceByCode(code: String): Place {
        val place = executeApiCall { BmsSdk.getSettingsService().getPlaceInfoByTerminal(code) }
        return PlaceMapper.toPlace(place)
    }

    /**
     * Returns the configured network id from AppModules, not a count of stored places.
     */
    override fun getPlacesCount(): Int? {
        return AppModules.config.params.networkId
    }

    override suspend fun getPlaceById(placeId: Int): Place {
        val cached = database.placeDao().getPlace(placeId)?.toDomain()
        if (cached != null) {
            return cached
        }
        // A place fetched here is not written to the cache, so each miss calls the service again.
        val place = executeApiCall { BmsSdk.getSettingsService().getPlaceInfoById(placeId.toString()) }
        return PlaceMapper.toPlace(place)
    }

    override suspend fun refreshPlaces() {
        val places = executeApiCall {
            BmsSdk.getSettingsService().getPlaces()
        }
        // A failed points call only drops the enrichment, and places are still saved.
        val points = try {
            executeApiCall {
                BmsSdk.getSettingsService().getPoints()
            }
        } catch (e: Exception) {
            emptyList()
        }
        // An empty result leaves the cached places and the timestamp untouched.
        if (places.isEmpty()) return
        places.forEach { place ->
            points.firstOrNull { place.id == it.id }?.let {
                place.networkId = it.networkId
                place.gisFirmId = it.firmId
            }
        }
        savePlaces(places.map { DatabasePlace(PlaceMapper.toPlace(it)) })
    }

    override suspend fun getPlaces(forceRefresh: Boolean): List<Place> {
        // Without forceRefresh only the cache is read, which may be empty before any refresh.
        if (forceRefresh) refreshPlaces()
        return loadPlaces().map { it.toDomain() }
    }

    override fun observePlaces(): Flow<List<Place>> {
        return database.placeDao().observeAllPlaces().map { list -> list.map { it.toDomain() } }
    }

    override fun observePlace(placeId: Int): Flow<Place?> {
        return database.placeDao().observePlace(placeId).map { it?.toDomain() }
    }

    companion object {}
}
