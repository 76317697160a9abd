/*
 * Builds the booking calendar's months, each with a Monday-first leading offset plus one item per
 * day, all in DEFAULT state with no price. buildMonths moves a calendar forward one month per item
 * and passes that month's first day to buildDays, which steps through it day by day.
 */
package calendar.selection

import app.util2.copyAndApply
import app.util2.copyCalendar
import app.util2.toCalendar
import booking.calendar.model.BookingDayInfoItem
import booking.calendar.model.BookingDayItem
import booking.calendar.model.BookingDayOffsetItem
import booking.calendar.model.BookingMonthItem
import calendar.selection.DateConverter.toLocalDate
import calendar.selection.DayStatus.DEFAULT
import java.util.Calendar
import java.util.Date

object CalendarBuilder {
    /**
     * Returns dayCount info items, preceded by one offset item holding the blank-cell count when
     * offset is above zero. For example, 31 days with offset 2 gives 32 items, with the days at
     * indexes 1 to 31.
     */
    private fun buildDays(
        calendar: Calendar,
        dayCount: Int,
        monthIndex: Int,
        offset: Int,
        todayMillis: Long,
        rangeEndMillis: Long
    ): List<BookingDayItem> {
        val dayCalendar = calendar.copyCalendar()

        val prevOffset = if (offset > 0) 1 else 0
        val totalSize = dayCount + prevOffset

        return (0 until totalSize).map { index ->
            val item: BookingDayItem = if (index == 0 && prevOffset != 0) {
                BookingDayOffsetItem(index, monthIndex, offset)
            } else {
                val timeInMillis = dayCalendar.timeInMillis
                val number = dayCalendar[Calendar.DATE]
                val date = dayCalendar.time.toLocalDate()
                // True both for days before today's midnight and for days at or past the range
                // end.
                val isBeforeToday = timeInMillis < todayMillis || timeInMillis >= rangeEndMillis
                BookingDayInfoItem(index, monthIndex, date, number, isBeforeToday, DEFAULT, null).also {
                    // Advances only after an info item, so the offset item does not use up a date.
                    dayCalendar.add(Calendar.DATE, 1)
                }
            }

            item
        }
    }

    fun buildMonths(monthCount: Int, startDate: Date = Date()): List<BookingMonthItem> {
        val calendar = startDate.toCalendar()
        val todayCalendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val todayMillis = todayCalendar.timeInMillis
        // Cutoff one year from now, with minutes, seconds and milliseconds cleared.
        val rangeEndDateMillis = Calendar.getInstance().apply {
            add(Calendar.YEAR, 1)
            add(Calendar.DATE, 0)
            set(Calendar.HOUR, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

        return (0 until monthCount).map { monthIndex ->
            val firstDay = calendar.copyAndApply {
                set(Calendar.DATE, 1)
            }

            val totalDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            // Converts to a Monday-first column: MONDAY (2) gives 0, WEDNESDAY (4) gives 2, SUNDAY
            // gives 6.
            val firstWeekdayOffset = when (firstDay[Calendar.DAY_OF_WEEK]) {
                Calendar.SUNDAY -> 6
                else -> firstDay[Calendar.DAY_OF_WEEK] - 2
            }

            val days = buildDays(
                firstDay, totalDays, monthIndex, firstWeekdayOffset,
                todayMillis, rangeEndDateMillis
            )
            BookingMonthItem(id = monthIndex, days = days).also {
                // Moves to the next month only after building, so index 0 is the start date's
                // month.
                calendar.add(Calendar.MONTH, 1)
            }
        }
    }
}
