/*
 * Fetches the cinema schedule by awaiting the CinemaScheduleApi call inside safeApiCall, which
 * hands the outcome back as an ApiResult.
 */
package app.karo

import api.model.ApiResult
import app.api2.CinemaScheduleApi
import app.network.safeApiCall
import app.newsmodel.KaroFilmsModel

class KaroFilmsRepositoryImpl(
    private val karoService: CinemaScheduleApi
) : KaroFilmsRepository {

    override suspend fun getKaroFilmsModel(): ApiResult<KaroFilmsModel> {
        return safeApiCall {
            karoService.getSchedule().await()
        }
    }
}
