/*
 * Exposes the countries repository's result flow and starts a fetch for the current hotel code. A
 * null value in that flow means no result is held yet.
 */
package booking.usecases

import app.booking.repository.BookingCountriesRepository
import app.booking.repository.BookingRepository
import com.zalderia.staff.domain.models.booking.BookingCountriesResult
import kotlinx.coroutines.flow.StateFlow

class BookingCountriesUseCase internal constructor(
    private val bookingRepository: BookingRepository,
    private val countriesRepository: BookingCountriesRepository
) {

    val countries: StateFlow<BookingCountriesResult?> get() = countriesFlow
    private val countriesFlow = countriesRepository.countries

    suspend fun loadCountries() {
        // The fetch runs only while the flow holds null, so once any result exists, repeated calls
        // do nothing.
        if (countriesRepository.countries.value == null) {
            val hotelCode = bookingRepository.state.hotelCode.code
            countriesRepository.updateCountries(hotelCode)
        }
    }
}
