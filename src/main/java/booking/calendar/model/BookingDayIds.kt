/*
 * Builds a day cell id as monthIndex * 100 + index; for example, month 3 and index 7 give 307.
 */
package booking.calendar.model

object BookingDayIds {
    fun computeId(item: BookingDayItem): Int {
        return item.monthIndex * 100 + item.index
    }
}
