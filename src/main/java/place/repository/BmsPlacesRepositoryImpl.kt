/*
 * Implements PlacesRepository by awaiting each deferred PlaceApi call inside safeApiCall, whose
 * result becomes the ApiResult the interface requires.
 */
package place.repository

import app.api2.PlaceApi
import app.network.safeApiCall

class BmsPlacesRepositoryImpl(private val placesApi: PlaceApi) : PlacesRepository {
    override suspend fun getPoints() = safeApiCall {
        placesApi.getPointList().await()
    }

    override suspend fun getPlaceInfoById(pId: String) = safeApiCall {
        placesApi.getPlaceInfoAsync(id = pId).await()
    }

    /**
     * Both lookups call getPlaceInfoAsync, passing only an id or only a terminal code as a named
     * argument.
     */
    override suspend fun getPlaceInfoByTerminal(terminal: String) = safeApiCall {
        placesApi.getPlaceInfoAsync(terminalCode = terminal).await()
    }

    override suspend fun getPlaces() = safeApiCall {
        placesApi.getAddresses().await()
    }
}
