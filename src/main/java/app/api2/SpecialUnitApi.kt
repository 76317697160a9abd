/*
 * Reads the special units and flips one unit's activation state by id. Both calls return
 * SpecialUnitResponse in TemplateResponse, so the toggle's reply has the same shape as the read.
 */
package app.api2

import api.model.TemplateResponse
import app.specialoffers4.SpecialUnitResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

interface SpecialUnitApi {

    @GET("rest/specialUnits")
    fun getSpecialUnits(): Deferred<Response<TemplateResponse<SpecialUnitResponse>>>

    @PATCH("rest/specialUnits/changeActivationState/{id}")
    fun toggleSpecialUnit(@Path("id") id: Long): Deferred<Response<TemplateResponse<SpecialUnitResponse>>>
}
