/*
 * Implements BookingRepository on top of RoomApi: each method makes one RoomApi call, awaits it
 * and wraps the outcome with safeApiCallTemplate into an ApiResult. Only verifyReservation
 * inspects the result afterwards, so a success that lacks either reservation identifier becomes a
 * failure.
 */
package app.booking

import api.model.ApiResult
import app.api2.RoomApi
import com.zalderia.errors.ErrorCode
import app.network.safeApiCallTemplate
import hotel.AvailabilityResponse
import hotel.BookingRequest
import hotel.CountriesResponse
import hotel.HotelSearchRequest
import hotel.ReservationRef
import hotel.RoomListResponse

class BookingRepositoryImpl(
    private val bookingApi: RoomApi
) : BookingRepository {

    override suspend fun getAvailableRooms(
        request: HotelSearchRequest
    ): ApiResult<RoomListResponse> =
        safeApiCallTemplate {
            // Every field of the request is passed through as it is; a missing promoCode is sent empty.
            bookingApi.getAvailableRooms(
                hotelCode = request.hotelCode,
                startDate = request.startDate,
                endDate = request.endDate,
                adults = request.adults,
                children = request.children,
                promoCode = request.promoCode ?: ""
            ).await()
        }

    override suspend fun verifyReservation(
        request: BookingRequest
    ): ApiResult<ReservationRef> {

        // The raw request object is handed to the API unchanged, unlike getAvailableRooms, which
        // unpacks its fields.
        val result = safeApiCallTemplate {
            bookingApi.verifyReservation(request).await()
        }

        // A successful response lacking either identifier is treated as an error
        if (result is ApiResult.Success) {
            val data = result.data
            // Example: a Success with terminalCode set but reservationRequestId null returns
            // ApiError(UNKNOWN_ERROR), and the partial data is dropped.
            if (data.terminalCode == null || data.reservationRequestId == null) {
                return ApiResult.Failure.ApiError(
                    error = ErrorCode.UNKNOWN_ERROR
                )
            }
        }

        // Failures from the call, and complete successes, are returned unchanged.
        return result
    }

    override suspend fun getCalendarInfo(
        hotelCode: String,
        startDate: String,
        endDate: String
    ): ApiResult<AvailabilityResponse> =
        safeApiCallTemplate {
            // The date strings are forwarded as given and are not checked or reformatted here.
            bookingApi.getCalendarInfo(hotelCode, startDate, endDate).await()
        }

    override suspend fun getCountries(language: String): ApiResult<CountriesResponse> =
        safeApiCallTemplate {
            bookingApi.getCountries(language).await()
        }
}
