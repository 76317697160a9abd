/*
 * Opens date pickers with bounded ranges. The registration picker allows dates between 85 and 18
 * years before today and writes the picked date back into the text field. The history picker
 * defaults to the last two years, and the caller may narrow it; the picked date goes to a callback
 * after passing through startOfDay.
 */
package app.popup

import android.widget.EditText
import androidx.fragment.app.FragmentManager
import app.mapper.DateUtils.formatDate
import app.mapper.DateUtils.parseDate
import app.util2.startOfDay
import app.picker.DatePickerDialogFragment
import java.util.Calendar
import java.util.Date

object DatePickerHelper {

    /**
     * Each bound is built fresh from the current time, and only the year is shifted. For example,
     * on a day in year Y the latest allowed date is that same day and time in Y-18.
     */
    private fun maxRegistrationDateCalendar(): Calendar = Calendar.getInstance().apply { set(Calendar.YEAR, (get(Calendar.YEAR) - 18)) }
    private fun minRegistrationDateCalendar(): Calendar = Calendar.getInstance().apply { set(Calendar.YEAR, (get(Calendar.YEAR) - 85)) }
    private fun minHistoryDateCalendar(): Calendar = Calendar.getInstance().apply { set(Calendar.YEAR, (get(Calendar.YEAR) - 2)) }
    private fun maxHistoryDateCalendar() = Calendar.getInstance()

    fun showRegistrationDatePicker(fragmentManager: FragmentManager, dateField: EditText) {
        val minDate = minRegistrationDateCalendar().time
        val maxDate = maxRegistrationDateCalendar().time
        // The text already in the field goes through parseDate and is passed as the date to
        // preselect.
        val selectedDate = parseDate(dateField.text.toString())

        DatePickerDialogFragment.show(fragmentManager, minDate, maxDate, selectedDate) { date ->
            dateField.setText(formatDate(date))
        }
    }

    fun showHistoryDatePicker(
        fragmentManager: FragmentManager,
        minDate: java.util.Date? = null,
        maxDate: java.util.Date? = null,
        selectedDate: java.util.Date? = null,
        saveDate: (java.util.Date) -> Unit
    ) {
        // A null bound falls back to two years before now for the minimum, or to now for the
        // maximum. This lets callers override just one end.
        val actualMinDate = minDate ?: minHistoryDateCalendar().time
        val actualMaxDate = maxDate ?: maxHistoryDateCalendar().time

        DatePickerDialogFragment.show(fragmentManager, actualMinDate, actualMaxDate, selectedDate) { date ->
            val startOfDay = date.startOfDay()
            saveDate(startOfDay)
        }
    }

}
