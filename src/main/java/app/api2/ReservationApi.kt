/*
 * A single POST that sends a ReservationRequest to the reservation path and returns a
 * StateResponse inside TemplateResponse.
 */
package app.api2

import api.model.StateResponse
import api.model.TemplateResponse
import app.reservation2.ReservationRequest
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ReservationApi {

    @POST("reservation")
    fun createReservation(@Body reservation: ReservationRequest): Deferred<Response<TemplateResponse<StateResponse>>>

}
