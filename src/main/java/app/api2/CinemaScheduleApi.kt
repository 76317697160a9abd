/*
 * A single GET whose query string is fixed in the path, so callers pass no parameters.
 */
package app.api2

import app.newsmodel.KaroFilmsModel
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET

interface CinemaScheduleApi {
    @GET("cinema-schedule?cinema_id=38")
    fun getSchedule(): Deferred<Response<KaroFilmsModel>>

}
