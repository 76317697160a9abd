package booking.calendar.model

import app.ui.adapters.Identifiable

data class BookingMonthItem(
    override val id: Int,
    val days: List<BookingDayItem>
) : Identifiable {
    /**
     * Returns the first info item; throws NoSuchElementException when days holds none.
     */
    fun findDayInfoItem() = days.first { it is BookingDayInfoItem } as BookingDayInfoItem

    /** The month's first real day (the leading offset cell is skipped). */
    val firstDay: BookingDayInfoItem get() = findDayInfoItem()
}
