/*
 * Post-processes built months. It turns a date-keyed price map into string keys, then copies the
 * months with each day's price attached, then with its selection state attached. Offset items pass
 * through both passes unchanged. withSelection reads the price set by withPrices, so prices must
 * be applied first for priceless days to show as disabled.
 */
package calendar.selection

import app.util2.formatDate
import booking.calendar.model.BookingDayInfoItem
import booking.calendar.model.BookingDayOffsetItem
import booking.calendar.model.BookingMonthItem
import java.util.Date

object MonthPriceMapper {
    /**
     * Throws IllegalStateException if formatDate yields null. Dates that format to the same string
     * collapse into one entry.
     */
    fun keyPricesByDate(prices: Map<Date, Int>): Map<String, Int> {
        return prices.mapKeys { (rawDate, _) ->
            checkNotNull(rawDate.formatDate()) {
                "Не удалось распарсить дату в ценах календаря"
            }
        }
    }

    fun withPrices(
        months: List<BookingMonthItem>,
        prices: Map<String, Int>
    ): List<BookingMonthItem> {
        return months.map { month ->
            month.copy(
                days = month.days.map { currentDay ->
                    when (currentDay) {
                        is BookingDayInfoItem -> {
                            // A day whose formatted date has no key gets a null price.
                            currentDay.copy(
                                price = prices[currentDay.realDate.toDate().formatDate()]
                            )
                        }
                        is BookingDayOffsetItem -> {
                            currentDay
                        }
                    }
                }
            )
        }
    }

    fun withSelection(
        months: List<BookingMonthItem>,
        selectionHelper: SelectionHelper
    ): List<BookingMonthItem> {
        return months.map { month ->
            month.copy(
                days = month.days.map { day ->
                    when (day) {
                        is BookingDayInfoItem -> {
                            // The state comes from the helper's range at call time, so call this
                            // again after setRange.
                            day.copy(
                                selectionState = selectionHelper.stateFor(day)
                            )
                        }
                        is BookingDayOffsetItem -> {
                            day
                        }
                    }
                }
            )
        }
    }
}
