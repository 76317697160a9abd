package app.api2

import api.model.TemplateResponse
import app.specialoffers4.SpecialUnitResponse
import iv.o0_2
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

interface SpecialUnitApi {

    @GET("rest/specialUnits")
    fun getSpecialUnits(): o0_2<Response<TemplateResponse<SpecialUnitResponse>>>

    /**
     * PATCH carries no body; the path id is the only input.
     */
    @PATCH("rest/specialUnits/changeActivationState/{id}")
    fun toggleSpecialUnit(@Path("id") id: Long): o0_2<Response<TemplateResponse<SpecialUnitResponse>>>
}
