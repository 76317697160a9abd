/*
 * Declares the contract for fetching booking calendar data for a hotel and date range and
 * observing the latest result.
 */
package app.booking.repository

import com.zalderia.staff.domain.models.booking.calendar.BookingCalendarResult
import com.zalderia.staff.domain.models.booking.calendar.BookingRangeDatesState
import kotlinx.coroutines.flow.Flow

interface BookingCalendarRepository {
    val calendar: Flow<BookingCalendarResult?>
    suspend fun updateCalendarInfo(hotelId: Int, range: BookingRangeDatesState)
}
