/*
 * Shows a booking calendar screen driven by BookingCalendarViewModel. Each uiState emission,
 * collected while the fragment is started, updates the continue button and pushes prices plus the
 * selected interval into the calendar view. Date picks flow back to the view model through the
 * calendar's selection listener. Pressing continue calls confirmBooking and then pops the back
 * stack, while uploadStatus drives the loader and error handling.
 */
package com.zalderia.ui.booking.calendar

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.applyToolbarInsets
import app.lifecycle.clearTransitions
import app.lifecycle.launchOnStarted
import app.payments2.SwipeRefreshFragment
import view.disable
import loadable.handle as handleResource
import app.util2.daysBetween
import app.util2.formatDateRange
import by.kirich1409.viewbindingdelegate.viewBinding
import calendar.selection.DateConverter
import app.ui.binding2.BookingCalendarBinding as FragmentBookingCalendarBinding
import com.zalderia.patriot.R
import ui.booking.buildDateRangeText

class BookingCalendarFragment : SwipeRefreshFragment(R.layout.fragment_booking_calendar) {

    private val binding by viewBinding(FragmentBookingCalendarBinding::bind)

    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.refreshLayout

    override val viewModel: BookingCalendarViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        clearTransitions()
    }

    override fun initObservers() {
        launchOnStarted {
            viewModel.uiState.collect { uiState ->
                updateSaveButton(uiState.interval)
                // Interval dates are converted with DateConverter.toLocalDate. A null end date
                // leaves selectionEnd null, so a half-picked range is passed with only its start.
                binding.calendar.applyPrices(
                    info = uiState.calendarInfo,
                    selectionStart = uiState.interval.fromDate?.let { DateConverter.toLocalDate(it) },
                    selectionEnd = uiState.interval.toDate?.let { DateConverter.toLocalDate(it) }
                )
                swipeRefreshLayout.disable()
            }
        }
        viewModel.uploadStatus.observe(viewLifecycleOwner) { loadable ->
            loadable.handleResource(onLoading = ::enableLoader, onSuccess = { hideLoader() }, onError = ::handleCustomException)
        }
    }

    override fun initViews() {
        binding.root.applyToolbarInsets()
        // The screen is popped right after confirmBooking returns, without waiting for
        // uploadStatus to report success or error.
        binding.continueButton.setOnClickListener {
            viewModel.confirmBooking()
            findNavController().popBackStack()
        }
        binding.toolbar.setOnClickCloseListener {
            findNavController().popBackStack()
        }
        binding.calendar.setOnDateSelectionListener(viewModel::onDateSelectionListener)
    }

    /**
     * Pull-to-refresh asks the view model to reload calendar info, and the new data reaches the
     * calendar through the uiState collector.
     */
    override fun onRefresh() {
        viewModel.updateCalendarInfo()
    }

    /**
     * The button is enabled only when both dates are set, and then shows the formatted range with
     * the day count from daysBetween. Otherwise it is disabled and shows the plain save label.
     */
    private fun updateSaveButton(value: BookingCalendarViewModel.CalendarInterval) {
        if (value.fromDate != null && value.toDate != null) {
            val dateText = formatDateRange(value.fromDate, value.toDate)
            val days = daysBetween(value.fromDate, value.toDate)
            with(binding.continueButton) {
                isEnabled = true
                text = buildDateRangeText(requireContext(), dateText, days)
            }
        } else {
            with(binding.continueButton) {
                isEnabled = false
                setText(R.string.action_save)
            }
        }
    }
}
