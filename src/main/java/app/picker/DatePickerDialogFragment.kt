/*
 * Shows a three-wheel date chooser limited to the span between the two constructor dates, and
 * passes the confirmed date to the callback. The year, month and day pickers are chained. Setting
 * the year rebuilds the month list, and each month change resets the day range. monthOffset
 * records how many leading months were cut, so picker positions can be turned back into real
 * months. One shared Calendar both splits dates into fields and builds the result. onViewCreated
 * must run initYearPicker before initMonthPicker, because the month position depends on the offset
 * the year step leaves.
 */
package app.picker

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.resources.secondary.R
import app.ui.binding.NumberPickerBinding
import java.util.Calendar
import java.util.Date

/**
 * The date range and preselected date come in through the constructor and are kept in fields, not
 * in fragment arguments. The system recreates it (rotation, process restore) through the defaults,
 * without them or the callback, and it then closes.
 */
class DatePickerDialogFragment(
  minDate: Date = Date(),
  maxDate: Date = Date(),
  private val date: Date? = null,
  private val onDateSetCallback: ((date: Date) -> Unit)? = null
) : DialogFragment() {

  companion object {
    /**
     * Builds an instance with every argument, so the callback is present and the pickers are set
     * up, then shows it tagged with the simple class name.
     */
    fun show(fragmentManager: FragmentManager, minDate: Date, maxDate: Date, date: Date?, onDateSetCallback: (date: Date) -> Unit) {
      DatePickerDialogFragment(minDate, maxDate, date, onDateSetCallback).show(fragmentManager, DatePickerDialogFragment::class.java.simpleName)
    }
  }

  private lateinit var binding: NumberPickerBinding

  /**
   * Declared before the bound fields because property initializers run top to bottom and
   * getCalendarField needs it. It also keeps the time of day of the last date assigned to it (the
   * preselected date if any, otherwise maxDate), which the confirmed result inherits.
   */
  private val calendar: Calendar = Calendar.getInstance()
  private val minYear = getCalendarField(minDate, 1)
  /**
   * The +1 puts months in the 1..12 form that daysInMonth and the month list use; onConfirmClicked
   * takes the 1 back off.
   */
  private val minMonth = getCalendarField(minDate, 2) + 1
  private val minDay = getCalendarField(minDate, 5)
  private val maxYear = getCalendarField(maxDate, 1)
  private val maxMonth = getCalendarField(maxDate, 2) + 1
  private val maxDay = getCalendarField(maxDate, 5)

  // Number of months left out before the first entry shown in the month picker
  private var monthOffset = 0

  /**
   * Filled only from the preselected date; null means each picker defaults to the end of the
   * range.
   */
  private var selectedYear: Int? = null
  private var selectedMonth: Int? = null
  private var selectedDay: Int? = null

  /**
   * Side effect: sets monthOffset to the number of names skipped. endIndex is exclusive, so (2, 5)
   * keeps the third to fifth names and sets offset 2, making picker position 1 the third month.
   */
  private fun monthNames(startIndex: Int?, endIndex: Int?) =
    if (startIndex == null || endIndex == null) {
      monthOffset = 0
      resources.getStringArray(R.array.months_array)
    } else {
      monthOffset = startIndex
      resources.getStringArray(R.array.months_array).asList().subList(startIndex, endIndex).toTypedArray()
    }

  /**
   * Returns maxDay only when the year and month wheels currently sit on the range end; the check
   * reads the pickers, not the arguments.
   */
  private fun maxDaysInMonth(month: Int, year: Int) =
    when {
      binding.thirdPicker.value == maxYear && binding.secondPicker.value == maxMonth -> maxDay
      else -> daysInMonth(month, year)
    }

  private fun getCalendarField(date: Date, field: Int) =
    calendar.apply { time = date }[field]

  /**
   * Gregorian rule: 2024 and 2000 give 29 for February, while 1900 gives 28.
   */
  private fun daysInMonth(month: Int, year: Int) = when (month) {
    1, 3, 5, 7, 8, 10, 12 -> 31
    4, 6, 9, 11 -> 30
    else -> if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) 29 else 28
  }

  /**
   * month is a picker position, not a real month. The range is first opened to the whole month and
   * then narrowed. Example: a range from 15 March to 10 May of one year gives offset 2. Position 1
   * then shows days 15..31, position 2 shows 1..30, and position 3 shows 1..10.
   */
  private fun updateDayPicker(month: Int) {
    with(binding.pickerDay) {
      val monthLength = maxDaysInMonth(monthOffset + month, binding.thirdPicker.value)
      setPickerRange(this, 1, monthLength)
      when {
        maxYear == minYear -> when {
          maxMonth == minMonth -> setPickerRange(this, minDay, maxDay)
          month == binding.secondPicker.minValue -> setPickerRange(this, minDay, daysInMonth(binding.secondPicker.value + monthOffset, binding.thirdPicker.value))
          month == binding.secondPicker.maxValue -> setPickerRange(this, 1, maxDay)
        }
        binding.thirdPicker.value == maxYear -> {
          maxValue = if (month == maxMonth) maxDay else maxDaysInMonth(month, binding.thirdPicker.value)
        }
        // minMonth - monthOffset is the position the first allowed month holds in the shortened
        // list.
        binding.thirdPicker.value == minYear -> minValue = if (month == minMonth - monthOffset) minDay else 1
      }
    }
  }

  /**
   * Resets the wheel to all twelve names, offset 0 and the saved real month, then cuts it down for
   * the chosen year. The single-year case is tested first because such a year also equals both
   * bounds.
   */
  private fun updateMonthPicker(year: Int) {
    with(binding.secondPicker) {
      // Captured before monthNames clears the offset, so the real month survives the rebuild.
      val selectedMonth = value + monthOffset
      displayedValues = monthNames(null, null)
      setPickerRange(this, 1, 12)
      value = selectedMonth
      setPickerRange(binding.pickerDay, 1, maxDaysInMonth(value, year))
      when {
        maxYear == minYear -> {
          setPickerRange(this, 1, maxMonth - minMonth + 1)
          displayedValues = monthNames(minMonth - 1, maxMonth)
          setPickerRange(this, 1, displayedValues.size)
          value = if (value <= maxValue) value else maxValue
        }
        year == maxYear -> {
          maxValue = maxMonth
          value = if (value <= maxValue) value else maxValue
        }
        year == minYear -> {
          // With minMonth 3, twelve positions shrink to ten (March to December); a saved month
          // before March falls back to position 1.
          maxValue -= minMonth - 1
          displayedValues = monthNames(minMonth - 1, 12)
          setPickerRange(this, 1, displayedValues.size)
          value = if (selectedMonth - monthOffset > minValue) selectedMonth - monthOffset else minValue
        }
      }
      // The day range follows whatever month position the wheel ends on.
      updateDayPicker(value)
    }
  }

  private fun initMonthPicker() {
    with(binding.secondPicker) {
      // Runs after initYearPicker, so monthOffset already matches the chosen year; without a
      // preselection the last allowed month is shown.
      value = (selectedMonth ?: maxMonth) - monthOffset
      updateDayPicker(value)
      setOnValueChangedListener { picker, oldVal, newVal ->
        onMonthChanged(picker, oldVal, newVal)
      }
    }
  }

  private fun onMonthChanged(picker: NumberPicker, oldVal: Int, newVal: Int) {
    updateDayPicker(newVal)
  }

  private fun initYearPicker() {
    val yearCount = maxYear - minYear + 1
    // One label per year, in the same order as the value range minYear..maxYear.
    val years = Array(yearCount) { (minYear + it).toString() }
    with(binding.thirdPicker) {
      setPickerRange(this, minYear, maxYear)
      displayedValues = years
      value = selectedYear ?: maxYear
      updateMonthPicker(value)
      setOnValueChangedListener { picker, oldVal, newVal ->
        onYearChanged(picker, oldVal, newVal)
      }
    }
  }

  private fun onYearChanged(picker: NumberPicker, oldVal: Int, newVal: Int) {
    updateMonthPicker(newVal)
  }

  private fun onConfirmClicked(pickers: NumberPickerBinding, view: View) {
    // Position plus offset gives the 1..12 month, and the -1 gives Calendar.set its zero-based
    // month. Offset 2 at position 1 yields 2, which is March.
    calendar.set(pickers.thirdPicker.value, pickers.secondPicker.value + monthOffset - 1, pickers.pickerDay.value)
    onDateSetCallback?.invoke(calendar.time)
    dialog?.dismiss()
  }

  private fun onCancelClicked(view: View) {
    dialog?.dismiss()
  }

  private fun setPickerRange(picker: NumberPicker, minValue: Int, maxValue: Int) {
    picker.minValue = minValue
    picker.maxValue = maxValue
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    dialog?.apply {
      window?.run {
        // Set on the dialog window before the content is attached; the transparent background
        // leaves only the layout's own shape visible.
        requestFeature(Window.FEATURE_NO_TITLE)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      }
    }
    binding = NumberPickerBinding.inflate(inflater, null, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Returning dismiss() ends the method before any picker range or listener is set.
    if (onDateSetCallback == null) return dismiss()
    date?.run {
      selectedYear = getCalendarField(this, 1)
      selectedMonth = getCalendarField(this, 2) + 1
      selectedDay = getCalendarField(this, 5)
    }
    initYearPicker()
    initMonthPicker()
    // Set last, once the day range for the chosen month exists; without a preselection the range's
    // final day is proposed.
    binding.pickerDay.value = selectedDay ?: maxDay
    binding.rightButton.setOnClickListener { onConfirmClicked(binding, it) }
    binding.leftButton.setOnClickListener { onCancelClicked(it) }
  }
}
