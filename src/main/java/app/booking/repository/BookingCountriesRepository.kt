/*
 * Declares the contract for loading and observing a hotel's booking countries list.
 */
package app.booking.repository

import com.zalderia.staff.domain.models.booking.BookingCountriesResult
import kotlinx.coroutines.flow.StateFlow

interface BookingCountriesRepository {
    val countries: StateFlow<BookingCountriesResult?>
    suspend fun updateCountries(hotelId: Int)
}
