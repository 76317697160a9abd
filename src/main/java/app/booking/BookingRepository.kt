package app.booking

import api.model.ApiResult
import hotel.AvailabilityResponse
import hotel.BookingRequest
import hotel.CountriesResponse
import hotel.HotelSearchRequest
import hotel.ReservationRef
import hotel.RoomListResponse

/**
 * BookingRepository interface defines contracts for booking-related data operations.
 * 
 * Responsibilities:
 * - Available room listing
 * - Reservation verification
 * - Calendar information retrieval
 * - Country list retrieval
 * 
 * All methods return ApiResult<T> for consistent success/failure handling.
 */
interface BookingRepository {
    /**
     * Get available rooms for booking.
     * 
     * @param request Search parameters
     * @return ApiResult with available rooms or error
     */
    suspend fun getAvailableRooms(request: HotelSearchRequest): ApiResult<RoomListResponse>
    
    /**
     * Verify a reservation.
     * 
     * @param request Reservation details to verify
     * @return ApiResult with reservation reference or error
     */
    suspend fun verifyReservation(request: BookingRequest): ApiResult<ReservationRef>
    
    /**
     * Get calendar information for a specific hotel and date range.
     * 
     * @param hotelCode Hotel identifier
     * @param startDate Start date
     * @param endDate End date
     * @return ApiResult with calendar information or error
     */
    suspend fun getCalendarInfo(
        hotelCode: String,
        startDate: String,
        endDate: String
    ): ApiResult<AvailabilityResponse>
    
    /**
     * Get list of countries.
     * 
     * @return ApiResult with countries list or error
     */
    suspend fun getCountries(language: String): ApiResult<CountriesResponse>
}
