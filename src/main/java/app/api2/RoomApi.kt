/*
 * Retrofit endpoints for hotel booking: countries and calendar availability for a hotel code,
 * available rooms for a stay, and verifying a reservation. Dates are plain Strings, so their
 * format is set entirely by the caller.
 */
package app.api2

import api.model.TemplateResponse
import hotel.AvailabilityResponse
import hotel.BookingRequest
import hotel.CountriesResponse
import hotel.ReservationRef
import hotel.RoomListResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RoomApi {

    @GET("rest/booking/countries")
    fun getCountries(@Query("hotelCode") hotelCode: String): Deferred<Response<TemplateResponse<CountriesResponse>>>

    @GET("rest/booking/calendarInfo")
    fun getCalendarInfo(
        @Query("hotelCode") hotelCode: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): Deferred<Response<TemplateResponse<AvailabilityResponse>>>

    /**
     * Each element of children becomes its own query value, so listOf("5","8") gives
     * children=5&children=8, and an empty list adds none. adults and promoCode are non-null and
     * always sent.
     */
    @GET("rest/booking/availableRooms")
    fun getAvailableRooms(
        @Query("hotelCode") hotelCode: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("adults") adults: String,
        @Query("children") children: List<String>,
        @Query("promoCode") promoCode: String
    ): Deferred<Response<TemplateResponse<RoomListResponse>>>

    @POST("rest/booking/verifyReservation")
    fun verifyReservation(
        @Body bookingRequest: BookingRequest
    ): Deferred<Response<TemplateResponse<ReservationRef>>>


}
