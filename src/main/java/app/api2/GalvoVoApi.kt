/*
 * A single GET on the galvoVo path that returns a GalvoVoDateResponse wrapped in TemplateResponse.
 */
package app.api2

import api.model.TemplateResponse
import app.model.galvovo.GalvoVoDateResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET

interface GalvoVoApi {

    @GET("galvoVo")
    fun getGalvoVo(): Deferred<Response<TemplateResponse<GalvoVoDateResponse>>>
}
