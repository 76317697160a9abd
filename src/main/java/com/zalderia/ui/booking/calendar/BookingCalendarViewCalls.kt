package com.zalderia.ui.booking.calendar

import com.zalderia.ui.booking.calendar.view.BookingCalendarView

import booking.calendar.model.BookingDayInfoItem
import org.joda.time.LocalDate
import java.util.Date

/** Sets [BookingCalendarView.onDateSelectionListener]. */
fun BookingCalendarView.setOnDateSelectionListener(listener: (BookingDayInfoItem) -> Unit) {
    onDateSelectionListener = listener
}

/** [BookingCalendarView.applyPrices] for the view model's calendar info, where a day without a price holds null. */
fun BookingCalendarView.applyPrices(info: Map<Date, Int?>, selectionStart: LocalDate?, selectionEnd: LocalDate?) =
    applyPrices(info.mapNotNull { (date, price) -> price?.let { date to it } }.toMap(), selectionStart, selectionEnd)
