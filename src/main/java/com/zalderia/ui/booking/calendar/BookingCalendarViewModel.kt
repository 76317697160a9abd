/*
 * Tracks a booking date range picked on a calendar of day prices and passes it to the navigator on
 * confirmation. The selected interval starts from the navigator's current range and is combined
 * with the repository calendar into UI state, which emits nothing until calendar days exist.
 * Construction starts a six-month calendar refresh through the use case, with its status exposed
 * as LiveData.
 */
package com.zalderia.ui.booking.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import booking.calendar.model.BookingDayInfoItem
import com.zalderia.staff.domain.models.booking.calendar.BookingRangeDatesState
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import resource.Resource
import org.koin.core.component.inject
import app.booking.repository.BookingCalendarRepository
import booking.usecases.BookingCalendarUseCase
import booking.usecases.BookingSelectionViewModel
import app.util2.addMonths
import app.viewmodel.BaseViewModel

class BookingCalendarViewModel : BaseViewModel() {
    private val navigator: BookingSelectionViewModel by inject()
    private val calendarRepository: BookingCalendarRepository by inject()
    private val calendarUseCase: BookingCalendarUseCase by inject()

    data class CalendarInterval(
        val fromDate: Date?,
        val toDate: Date?,
    )

    class CalendarUiState(val interval: CalendarInterval, val calendarInfo: Map<Date, Int?>)

    private val selectedInterval = MutableStateFlow(
        CalendarInterval(
            fromDate = navigator.state.datesRange.startDate,
            toDate = navigator.state.datesRange.endDate
        )
    )

    // Day prices keyed by date; a null price marks a day that cannot be booked.
    private val calendarState = combine(calendarRepository.calendar, selectedInterval) { calendar, interval ->
        val bookingDays = calendar?.days ?: return@combine null
        // Duplicate dates keep the last entry, and prices are truncated to Int by toInt().
        return@combine CalendarUiState(interval, bookingDays.associate {
            it.date to it.price?.toInt()
        })
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val updateStatus = MutableLiveData<Resource<Unit>>()

    val uiState: Flow<CalendarUiState> get() = calendarState.filterNotNull()

    val uploadStatus: LiveData<Resource<Unit>> get() = updateStatus

    init {
        updateCalendarInfo()
    }

    // True if a day without a price lies at "from" or strictly between "from" and "to".
    private fun hasBlockedDayBetween(calendarInfo: Map<Date, Int?>, from: Date?, to: Date): Boolean {
        // The tapped end day is excluded, so with from on the 10th and a tap on the 14th, an
        // unpriced 14th still closes the range.
        return calendarInfo.any {
            (it.key == from || it.key.after(from) && it.key.before(to)) && it.value == null
        }
    }

    fun onDateSelectionListener(day: BookingDayInfoItem) = onDaySelected(day)

    fun onDaySelected(day: BookingDayInfoItem) {
        var from = selectedInterval.value.fromDate
        var to = selectedInterval.value.toDate
        val selectedDate = day.realDate.toDate()

        val bothIsNull = from == null && to == null
        val bothIsNotNull = from != null && to != null

        // With nothing selected, tapping an unpriced day leaves the selection empty.
        if (bothIsNull) {
            from = if (day.price == null) null else selectedDate
        } else if (bothIsNotNull) {
            to = null
            from = if (day.price == null) null else selectedDate
        } else {
            // Only the start is set here: a later tap closes the range unless an unpriced day
            // blocks it, e.g. start 3rd, tap 7th, unpriced 5th keeps the range open; without
            // loaded calendar data the selection is cleared.
            if (selectedDate.after(from)) {
                val calendarInfo = calendarState.value?.calendarInfo
                if (calendarInfo != null) {
                    to = if (hasBlockedDayBetween(calendarInfo, from, selectedDate)) null else selectedDate
                } else {
                    from = null
                    to = null
                }
            } else if (selectedDate.before(from)) {
                from = if (day.price == null) null else selectedDate
            } else if (selectedDate == from) {
                // Tapping the start day again deselects it.
                from = null
            }
        }

        // The new interval re-triggers the combine, rebuilding the UI state.
        selectedInterval.value = CalendarInterval(from, to)
    }

    fun confirmBooking() {
        navigator.setDateRange(
            BookingRangeDatesState(
                startDate = selectedInterval.value.fromDate ?: return,
                endDate = selectedInterval.value.toDate ?: return
            )
        )
    }

    fun updateCalendarInfo() {
        // The job's status is posted to updateStatus and observed through uploadStatus.
        launchLoadableJobWithDefaults(updateStatus) {
            val startDate = Date()
            val endDate = Date().addMonths(6)
            calendarUseCase.updateDateRange(startDate, endDate)
        }
    }
}
