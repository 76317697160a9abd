/*
 * A non-date day cell that carries an offset, using the same id scheme as real days.
 */
package booking.calendar.model

data class BookingDayOffsetItem(
    override val index: Int,
    override val monthIndex: Int,
    val offset: Int,
) : BookingDayItem {
    override val id: Int
        get() = BookingDayIds.computeId(this)
}
