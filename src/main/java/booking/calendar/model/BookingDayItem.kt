/*
 * Shared contract for day cells: month, position within the month, and id.
 */
package booking.calendar.model

import app.ui.adapters.Identifiable

sealed interface BookingDayItem : Identifiable {
    val monthIndex: Int
    override val id: Int
    val index: Int
}
