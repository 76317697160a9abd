/*
 * Three calls under special/search that all return BrinoVexListResponse in TemplateResponse: one
 * by retail point id in the path, a POST with no body, and a ratio POST with a
 * RalneLorTypeRequest.
 */
package app.api2

import api.model.TemplateResponse
import ralnelor.model.RalneLorTypeRequest
import ralnelor.model.BrinoVexListResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SpecialSearchApi {

    /**
     * encoded = true has no visible effect on a Long, because its digits need no escaping.
     */
    @GET("special/search/{retailPointId}")
    fun getSpecialSearch(
        @Path("retailPointId",
            encoded = true) retailPointId: Long
    ): Deferred<Response<TemplateResponse<BrinoVexListResponse>>>

    @POST("special/search")
    fun searchSpecial(): Deferred<Response<TemplateResponse<BrinoVexListResponse>>>

    @POST("special/search/ratio")
    fun getSpecialRatio(
        @Body request: RalneLorTypeRequest
    ): Deferred<Response<TemplateResponse<BrinoVexListResponse>>>
}
