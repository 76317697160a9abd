/*
 * Builds one chip per map entry, in the map's iteration order, labelled today, tomorrow or the
 * weekday of the entry's first date. Each chip carries a DateSelectAction bound to that entry's
 * key.
 */
package com.zalderia.ui.delivery.makingorder

import com.zalderia.patriot.R
import app.util2.formatDayOfWeek
import app.util2.isNowBetweenDates
import app.util2.isSameDay
import app.util2.nowCalendar
import kotlinx.coroutines.flow.FlowCollector
import app.tariff.units.UiText
import java.util.Calendar
import java.util.Date

class DateListMapCollector<T>(
    val collector: FlowCollector<List<DeliveryOrderViewModel.UiDateChip>>,
    val viewModel: DeliveryOrderViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null map gives an empty list, so downstream still receives an emission.
        val list = (value as Map<Int, List<Date>>?)
            ?.map { (index, dates) ->
                val first = dates.first()
                val last = dates.last()
                // Records whether the current moment lies between the entry's first and last
                // dates; DateSelectAction uses this together with isToday.
                val isNowBetweenDates = isNowBetweenDates(first, last)
                val isToday = isSameDay(first, nowCalendar().time)
                // Tomorrow comes from a fresh current calendar moved one DAY_OF_YEAR forward, so
                // Calendar carries it over month and year ends.
                val isTomorrow = nowCalendar()
                    .apply { add(Calendar.DAY_OF_YEAR, 1) }.time
                    .let { isSameDay(first, it) }
                DeliveryOrderViewModel.UiDateChip(
                    when {
                        isToday -> UiText.Res(R.string.today)
                        isTomorrow -> UiText.Res(R.string.tomorrow)
                        else -> UiText.Text(first.formatDayOfWeek())
                    },
                    dates.isNotEmpty(), DateSelectAction(viewModel, index, isToday, isNowBetweenDates)
                )
            }
            .orEmpty()
            .toList()
        collector.emit(list)
    }
}
