package ui.booking

import android.content.Context
import app.booking.guests.DateRangeArgs

/** [Context.buildStayDatesText] with the context passed first. */
fun buildStayDatesText(context: Context, bookingStayDates: DateRangeArgs) = context.buildStayDatesText(bookingStayDates)

/** [Context.buildDateRangeText] with the context passed first. */
fun buildDateRangeText(context: Context, dateRange: String, guests: Int) = context.buildDateRangeText(dateRange, guests)
