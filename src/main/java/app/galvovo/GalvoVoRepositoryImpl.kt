/*
 * Serves the GalvoVo date by awaiting GalvoVoApi's call inside safeApiCallTemplate, whose result
 * is returned as the ApiResult.
 */
package app.galvovo

import api.model.ApiResult
import app.api2.GalvoVoApi
import app.model.galvovo.GalvoVoDateResponse
import app.network.safeApiCallTemplate

class GalvoVoRepositoryImpl(private val galvoVoApi: GalvoVoApi) : GalvoVoRepository {
    override suspend fun getGalvoVoDate() : ApiResult<GalvoVoDateResponse> =
        safeApiCallTemplate { galvoVoApi.getGalvoVo().await() }
}
