/*
 * Describes a real calendar day cell, with its date, day number, selection status and optional
 * price.
 */
package booking.calendar.model

import calendar.selection.DayStatus
import org.joda.time.LocalDate as CalendarDate

data class BookingDayInfoItem(
    override val index: Int,
    override val monthIndex: Int,
    val realDate: CalendarDate,
    val number: Int,
    val isBeforeToday: Boolean,
    val selectionState: DayStatus,
    val price: Int?,
) : BookingDayItem {
    /**
     * The id is recomputed from monthIndex and index on every read.
     */
    override val id: Int
        get() = BookingDayIds.computeId(this)
}
