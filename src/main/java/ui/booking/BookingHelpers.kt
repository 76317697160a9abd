/*
 * Builds the booking date-range label and turns a stream of booking states into the arguments for
 * it. mapToRangeStateUi yields DateRangeArgs whose count is the day span between the range's
 * dates. buildStayDatesText renders such args as the range text followed by a gray
 * count-plus-plural suffix.
 */
package ui.booking

import android.content.Context
import android.text.SpannableStringBuilder
import app.booking.guests.DateRangeArgs
import app.ui.utils.getQuantityString2
import app.util2.daysBetween
import app.util2.formatDateRange
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.booking.BookingState
import com.zalderia.staff.domain.models.booking.calendar.BookingRangeDatesState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import view.appendColoredText

fun Context.buildStayDatesText(bookingStayDates: DateRangeArgs): SpannableStringBuilder {
    return buildDateRangeText(
        dateRange = bookingStayDates.dateRange,
        guests = bookingStayDates.guestsCount,
    )
}

fun Context.buildDateRangeText(dateRange: String, guests: Int): SpannableStringBuilder {
    // The range text and a comma come first in the default color. The count and its night plural,
    // combined through the s_s string resource, are then appended in gray, with the plural form
    // chosen by the value passed as guests.
    val stringBuilder = SpannableStringBuilder().append(dateRange).append(", ")
    val stayNightsDescription = getString(
        R.string.s_s,
        guests.toString(),
        getQuantityString2(R.plurals.plurals_night, guests),
    )
    return stringBuilder.appendColoredText(this, stayNightsDescription, R.color.text_color_gray)
}

fun Flow<BookingState>.mapToRangeStateUi(): Flow<DateRangeArgs> {
    val rangeStates: Flow<BookingRangeDatesState> = flow {
        collect { state ->
            state.datesRange.let { emit(it) }
        }
    }.distinctUntilChanged()
    return flow {
        rangeStates.collect { range ->
            val calendar: DateRangeArgs = DateRangeArgs(
                dateRange = formatDateRange(range.startDate, range.endDate),
                guestsCount = daysBetween(range.startDate, range.endDate),
            )
            emit(calendar)
        }
    }
}
