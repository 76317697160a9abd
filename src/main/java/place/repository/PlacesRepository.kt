/*
 * Defines suspend fetches for place points and for place details by id, by terminal code or as a
 * full list, each returning an ApiResult.
 */
package place.repository

import api.model.ApiResult
import app.place.PlacePointResponse
import com.zalderia.sdk.models.place.PlaceResponse

interface PlacesRepository {
    suspend fun getPoints(): ApiResult<List<PlacePointResponse>>

    suspend fun getPlaceInfoById(pId: String): ApiResult<PlaceResponse>

    suspend fun getPlaceInfoByTerminal(terminal: String): ApiResult<PlaceResponse>

    suspend fun getPlaces(): ApiResult<List<PlaceResponse>>
}
