/*
 * Holds a date range as one string together with a guest count.
 */
package app.booking.guests

class DateRangeArgs(
    val dateRange: String,
    val guestsCount: Int
)
