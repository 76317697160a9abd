/*
 * Pairs one calendar date with an optional price for that day.
 */
package com.zalderia.staff.domain.models.booking.calendar

import androidx.annotation.Keep
import java.util.Date

@Keep
data class BookingDayInfo(val price: Float?, val date: Date)
