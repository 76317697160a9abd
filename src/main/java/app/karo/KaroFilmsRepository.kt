/*
 * Contract for fetching the cinema film schedule as an ApiResult.
 */
package app.karo

import api.model.ApiResult
import app.newsmodel.KaroFilmsModel

interface KaroFilmsRepository {
    suspend fun getKaroFilmsModel(): ApiResult<KaroFilmsModel>

}
