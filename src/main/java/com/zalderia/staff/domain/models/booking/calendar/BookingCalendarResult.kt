/*
 * Holds the list of per-day price entries for a booking calendar.
 */
package com.zalderia.staff.domain.models.booking.calendar

import androidx.annotation.Keep

@Keep
class BookingCalendarResult(val days: List<BookingDayInfo>) {}
