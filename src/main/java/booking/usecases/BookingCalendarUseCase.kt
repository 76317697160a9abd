/*
 * Wraps a start and end date in a BookingRangeDatesState and passes it to the calendar repository,
 * along with the hotel code read from the booking repository's state.
 */
package booking.usecases

import app.booking.repository.BookingCalendarRepository
import app.booking.repository.BookingRepository
import com.zalderia.staff.domain.models.booking.calendar.BookingRangeDatesState
import java.util.Date

class BookingCalendarUseCase internal constructor(
    private val bookingRepository: BookingRepository,
    private val calendarRepository: BookingCalendarRepository
) {

    /**
     * The range is sent with the hotel code current at call time.
     */
    suspend fun updateDateRange(startDate: Date, endDate: Date) {
        val hotelCode = bookingRepository.state.hotelCode.code
        val rangeDatesState = BookingRangeDatesState(startDate, endDate)
        calendarRepository.updateCalendarInfo(hotelCode, rangeDatesState)
    }

}
