/*
 * Shows one row per BookingMonthItem, with a month-and-year title and a days view that gets the
 * item's day list. The adapter's selectionHelper is handed to each holder when it is created. It
 * must be set before the first holders are created, because later changes don't reach holders that
 * already exist.
 */
package app.booking.calendar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.IdDiffCallback
import app.ui.binding2.BookingMonthBinding
import app.text.capitalizeFirst
import app.util2.formatMonthYear
import booking.calendar.model.BookingMonthItem
import calendar.selection.SelectionHelper

class BookingCalendarWeekAdapter :
    ListAdapter<BookingMonthItem, BookingCalendarWeekAdapter.BookingCalendarWeekViewHolder>(
        IdDiffCallback(),
    ) {
    var selectionHelper: SelectionHelper? = null

    override fun onBindViewHolder(
        holder: BookingCalendarWeekViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        // isSelectable is always true here, so every bind rewrites the month title.
        holder.bindWeek(item, true)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BookingCalendarWeekViewHolder {
        val binding = BookingMonthBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return BookingCalendarWeekViewHolder(binding, selectionHelper)
    }

    inner class BookingCalendarWeekViewHolder(
        private val binding: BookingMonthBinding,
        selectionHelper: SelectionHelper?,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.days.selectionHelper = selectionHelper
        }

        fun bindWeek(
            item: BookingMonthItem,
            isSelectable: Boolean,
        ) {
            if (isSelectable) {
                // The title comes from the date of the item's first day, formatted as month and
                // year, with its first letter capitalised.
                val date = item.firstDay.realDate.toDate()
                binding.monthName.text = date.formatMonthYear().capitalizeFirst()
            }
            // Runs whatever isSelectable is, so the day cells are always refreshed for this month.
            binding.days.setDays(item.days)
        }
    }
}
