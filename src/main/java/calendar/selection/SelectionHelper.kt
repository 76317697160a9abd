/*
 * Holds the chosen date range and maps a day to its DayStatus: setRange stores the start and end,
 * and stateFor compares each day against them. A start with no end counts as a single selection,
 * while an end with no start selects nothing.
 */
package calendar.selection

import booking.calendar.model.BookingDayInfoItem
import calendar.selection.DayStatus.*
import org.joda.time.LocalDate

class SelectionHelper {
    private var rangeStart: LocalDate? = null
    private var rangeEnd: LocalDate? = null

    private fun isBetween(
        date: LocalDate, start: LocalDate?, end: LocalDate?
    ): Boolean {
        if (start == null || end == null) return false
        else if (start == end) return date == start

        // Excludes the start and includes the end. For the 10th to the 12th, the 11th and 12th
        // match but the 10th does not.
        return date.compareTo(start.plusDays(1)) >= 0 && date.compareTo(end) <= 0
    }

    fun getListener(): ((Int) -> Unit)? = listener
    private var listener: ((Int) -> Unit)? = null

    fun setListener(listener: ((Int) -> Unit)?) {
        this.listener = listener
    }


    fun setRange(start: LocalDate?, end: LocalDate?) {
        // When start.isAfter(end) holds, the call is ignored and the previous range stays.
        if (start != null && end != null && start.isAfter(end)) {
            return
        }

        rangeStart = start
        rangeEnd = end
    }

    fun stateFor(date: BookingDayInfoItem): DayStatus {
        val isSingle = date.realDate == rangeStart && rangeEnd == null
        val isRange = rangeStart != null && rangeEnd != null

        val isStart = isRange && date.realDate == rangeStart
        val isEnd = isRange && date.realDate == rangeEnd
        val isMiddle = isRange && isBetween(date.realDate, rangeStart, rangeEnd)

        // The order settles overlaps. Past or out-of-range days win over everything, and a
        // priceless day is disabled unless it is the range end. isEnd is tested before isMiddle
        // because the end also satisfies isBetween. For the 10th to the 12th this gives start,
        // middle and end.
        return when {
            date.isBeforeToday -> DISABLE_BEFORE_TODAY
            date.price == null && isEnd -> SELECTED_END // конец диапазона выделен, даже если цены нет
            date.price == null -> DISABLE
            isSingle -> SELECTED_SINGLE
            isStart -> SELECTED_START
            isEnd -> SELECTED_END
            isMiddle -> SELECTED_MIDDLE
            else -> NORMAL
        }
    }


}
