/*
 * Fetches calendar info for a hotel and date range through the payment service, maps the response,
 * and publishes it to a state flow that starts as null. Each update call replaces the previous
 * result, so collectors see only the latest range requested.
 */
package app.booking.repository

import app.mapper.BookingMapper
import app.mapper.DateUtils
import app.repository.BaseRepository
import app.sdk.BmsSdk
import com.zalderia.staff.domain.models.booking.calendar.BookingCalendarResult
import com.zalderia.staff.domain.models.booking.calendar.BookingRangeDatesState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BookingCalendarRepositoryImpl : BaseRepository(), BookingCalendarRepository {

    private val mutableCalendar = MutableStateFlow<BookingCalendarResult?>(null)

    override val calendar: StateFlow<BookingCalendarResult?> = mutableCalendar

    override suspend fun updateCalendarInfo(hotelId: Int, range: BookingRangeDatesState) {
        val result = BookingMapper.toCalendarResult(
            executeApiCall {
                // A date that formats to null is still sent, as an empty string, so the request is
                // made either way.
                val startDate = DateUtils.formatIsoDate(range.startDate) ?: ""
                val endDate = DateUtils.formatIsoDate(range.endDate) ?: ""
                BmsSdk.instance.paymentService.getCalendarInfo(hotelId.toString(), startDate, endDate)
            }
        )
        // A StateFlow skips values equal to the current one, so an unchanged result does not
        // notify collectors again.
        mutableCalendar.emit(result)
    }
}
