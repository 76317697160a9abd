/*
 * Loads the countries list for a hotel from the payment service, maps it, and publishes it to a
 * state flow. The flow starts as null until the first update finishes, and each later call
 * replaces its value.
 */
package app.booking.repository

import app.mapper.BookingMapper
import app.repository.BaseRepository
import app.sdk.BmsSdk
import com.zalderia.staff.domain.models.booking.BookingCountriesResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BookingCountriesRepositoryImpl : BaseRepository(), BookingCountriesRepository {
    private val mutableCountries = MutableStateFlow<BookingCountriesResult?>(null)

    override val countries: StateFlow<BookingCountriesResult?> = mutableCountries

    override suspend fun updateCountries(hotelId: Int) {
        // The hotel id is sent as its decimal string form, for example 42 becomes "42".
        val result = BookingMapper.toCountriesResult(
            executeApiCall { BmsSdk.instance.paymentService.getCountries(hotelId.toString()) }
        )
        mutableCountries.emit(result)
    }
}
