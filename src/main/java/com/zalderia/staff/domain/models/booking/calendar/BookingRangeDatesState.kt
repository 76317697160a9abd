/*
 * Holds a booking date range; equal start and end dates make isCorrect false.
 */
package com.zalderia.staff.domain.models.booking.calendar

import androidx.annotation.Keep
import java.util.Date

@Keep
data class BookingRangeDatesState(val startDate: Date, val endDate: Date) {
    val isCorrect get() = startDate.before(endDate)
}
