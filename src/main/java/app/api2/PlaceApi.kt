/*
 * Lists points and addresses, and fetches one place by id or by terminal code.
 */
package app.api2

import app.place.PlacePointResponse
import com.zalderia.sdk.models.place.PlaceResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PlaceApi {

    @GET("rest/points")
    fun getPointList(): Deferred<Response<List<PlacePointResponse>>>

    /**
     * Both queries default to null, and Retrofit omits null query values, so a call with neither
     * sends a bare rest/address.
     */
    @GET("rest/address")
    fun getPlaceInfoAsync(
        @Query("id") id: String? = null,
        @Query("terminalCode") terminalCode: String? = null
    ): Deferred<Response<PlaceResponse>>

    @GET("rest/addresses")
    fun getAddresses(): Deferred<Response<List<PlaceResponse>>>

}
