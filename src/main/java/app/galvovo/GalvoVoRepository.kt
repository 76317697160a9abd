/*
 * Contract for fetching the GalvoVo date wrapped in an ApiResult.
 */
package app.galvovo

import app.model.galvovo.GalvoVoDateResponse
import api.model.ApiResult

interface GalvoVoRepository {
    suspend fun getGalvoVoDate() : ApiResult<GalvoVoDateResponse>
}
