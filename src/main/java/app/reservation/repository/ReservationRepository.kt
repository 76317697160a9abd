/*
 * Contract that sends a reservation request and returns an ApiResult of SuccessResponse.
 */
package app.reservation.repository

import api.model.ApiResult
import api.model.SuccessResponse
import app.reservation2.ReservationRequest

interface ReservationRepository {

    suspend fun reservation(request: ReservationRequest): ApiResult<SuccessResponse>

}
