/*
 * Shows each calendar day of a booking calendar as one cell in a RecyclerView list, where an item
 * is either a real day or a blank offset cell. onCreateViewHolder inflates the cell binding, and
 * onBindViewHolder passes the item to the holder's bind, which calls bindDay for real days.
 * bindDay then sets the cell's background, visibility, number, price and text colours from the
 * day's selection state. Taps go out through onDayClickListener as the holder's adapter position.
 */
package app.booking.calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.IdDiffCallback
import app.ui.binding2.BookingCalendarDayBinding
import app.ui2.setPriceTextAlt
import booking.calendar.model.BookingDayInfoItem
import booking.calendar.model.BookingDayItem
import booking.calendar.model.BookingDayOffsetItem
import calendar.selection.DayStatus
import calendar.selection.SelectionStyleMapper
import androidx.core.view.ViewCompat

class BookingCalendarDayAdapter :
    ListAdapter<BookingDayItem, BookingCalendarDayAdapter.BookingCalendarDayViewHolder>(IdDiffCallback()) {

    /**
     * Read at tap time, not at bind time, so it can be set or replaced after holders exist. The
     * position is passed as it is, so it can be RecyclerView.NO_POSITION while the holder is
     * detached or an update is pending.
     */
    var onDayClickListener: ((Int) -> Unit)? = null

    override fun onBindViewHolder(
        holder: BookingCalendarDayViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BookingCalendarDayAdapter.BookingCalendarDayViewHolder {
        val binding = BookingCalendarDayBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return BookingCalendarDayViewHolder(binding)
    }

    override fun getItemId(position: Int): Long {
        // Gives the item's own id as a Long. RecyclerView uses this only when stable ids are
        // turned on for the adapter.
        return currentList[position].id.toLong()
    }

    inner class BookingCalendarDayViewHolder(
        private val binding: BookingCalendarDayBinding,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Set once per holder, not per bind, because bindingAdapterPosition finds the current
            // position when the tap happens.
            binding.root.setOnClickListener {
                onDayClickListener?.invoke(bindingAdapterPosition)
            }
        }

        private fun bindDay(day: BookingDayInfoItem) {
            // A null resource from the mapper gives a null drawable, which removes any background
            // left on a recycled cell.
            ViewCompat.setBackground(
                binding.root,
                SelectionStyleMapper.getBackgroundRes(day.selectionState)?.let {
                    ContextCompat.getDrawable(binding.root.context, it)
                },
            )

            when (day.selectionState) {
                DayStatus.DEFAULT -> {
                    // INVISIBLE keeps the container's space in the layout while the plain number
                    // view stands in for it.
                    binding.itemBookingCalendarDayContainer.visibility = View.INVISIBLE
                    binding.itemBookingCalendarDayNumberEmpty.visibility = View.VISIBLE
                    binding.itemBookingCalendarDayCloseIcon.visibility = View.GONE
                }
                DayStatus.SELECTED_SINGLE,
                DayStatus.NORMAL,
                DayStatus.SELECTED_START,
                DayStatus.SELECTED_MIDDLE,
                DayStatus.SELECTED_END,
                -> {
                    binding.itemBookingCalendarDayContainer.visibility = View.VISIBLE
                    binding.itemBookingCalendarDayNumberEmpty.visibility = View.GONE
                    binding.itemBookingCalendarDayCloseIcon.visibility = View.GONE
                    // The price is set only in these states. Disabled days clear it, and in the
                    // other states the price view keeps whatever text it already holds.
                    binding.itemBookingCalendarDayPrice.setPriceTextAlt(day.price?.toDouble())
                }
                DayStatus.DISABLE -> {
                    binding.itemBookingCalendarDayContainer.visibility = View.VISIBLE
                    binding.itemBookingCalendarDayNumberEmpty.visibility = View.GONE
                    binding.itemBookingCalendarDayCloseIcon.visibility = View.VISIBLE
                    binding.itemBookingCalendarDayPrice.text = ""
                }
                DayStatus.DISABLE_BEFORE_TODAY -> {
                    binding.itemBookingCalendarDayContainer.visibility = View.INVISIBLE
                    binding.itemBookingCalendarDayNumberEmpty.visibility = View.VISIBLE
                }
            }
            // The number goes into both number views so it shows whichever one is visible, and all
            // three texts get the same state colour.
            val numberStr = day.number.toString()
            val textColor = SelectionStyleMapper.getTextColorRes(day.selectionState)
            binding.dayNumber.text = numberStr
            binding.dayNumber.setTextColor(
                ContextCompat.getColor(binding.root.context, textColor),
            )
            binding.itemBookingCalendarDayNumberEmpty.text = numberStr
            binding.itemBookingCalendarDayNumberEmpty.setTextColor(
                ContextCompat.getColor(binding.root.context, textColor),
            )
            binding.itemBookingCalendarDayPrice.setTextColor(
                ContextCompat.getColor(binding.root.context, textColor),
            )
        }

        /**
         * Holders are recycled across both item kinds, so each branch resets visibility and
         * isEnabled on the root view. Otherwise an offset's hidden, disabled state could carry
         * over to a real day.
         */
        fun bind(item: BookingDayItem) {
            when (item) {
                is BookingDayInfoItem -> {
                    binding.root.visibility = View.VISIBLE
                    binding.root.isEnabled = true
                    bindDay(item)
                }
                is BookingDayOffsetItem -> {
                    // INVISIBLE rather than GONE keeps the offset's slot in the layout. Disabling
                    // the root stops its click listener from firing.
                    binding.root.visibility = View.INVISIBLE
                    binding.root.isEnabled = false
                }
            }
        }
    }
}
