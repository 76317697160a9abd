/*
 * Implements the reservation contract over ReservationApi, reducing the response to a success
 * flag.
 */
package app.reservation.repository

import api.model.ApiResult
import api.model.SuccessResponse
import app.api2.ReservationApi
import app.network.isSuccessStatus
import app.network.safeApiCall
import app.reservation2.ReservationRequest

class ReservationRepositoryImpl(
    private val reservationApi: ReservationApi,
) : ReservationRepository {

    override suspend fun reservation(request: ReservationRequest): ApiResult<SuccessResponse> {
        // Failures pass through unchanged; a success is reduced to whether its state passes
        // isSuccessStatus, which also receives null when data or state is missing.
        return when (val result = safeApiCall { reservationApi.createReservation(request).await() }) {
            is ApiResult.Success -> ApiResult.Success(SuccessResponse(result.data.data?.state.isSuccessStatus()))
            is ApiResult.Failure -> result
        }
    }

}
