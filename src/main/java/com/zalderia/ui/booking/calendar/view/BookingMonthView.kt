/*
 * Lays out one month's days as a non-scrolling, seven-column grid. Offset items fill leading
 * columns so the first day falls under its weekday. A click on a day that is not before today
 * passes that day's id to the shared SelectionHelper listener. setDays replaces the grid's
 * contents.
 */
package com.zalderia.ui.booking.calendar.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.booking.calendar.BookingCalendarDayAdapter
import booking.calendar.model.BookingDayInfoItem
import booking.calendar.model.BookingDayItem
import booking.calendar.model.BookingDayOffsetItem
import calendar.selection.SelectionHelper

@Suppress("MemberVisibilityCanBePrivate")
class BookingMonthView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0)
    : RecyclerView(context, attrs, defStyleAttr) {

    private val daysAdapter = BookingCalendarDayAdapter()
    /**
     * Set from outside. While it is null, clicks select nothing.
     */
    var selectionHelper: SelectionHelper? = null

    init {
        setHasFixedSize(true)
        setNestedScrollingEnabled(false)
        // Requests stable ids so rows keep their identity when lists are resubmitted.
        daysAdapter.setHasStableIds(true)
        daysAdapter.onDayClickListener = this::onDayClicked
        adapter = daysAdapter

        // The layout editor preview skips the grid setup.
        if (!isInEditMode) {
            val daysPerWeek = 7
            val lm = GridLayoutManager(context, daysPerWeek).apply {
                spanSizeLookup = DaysSpanSizeLookup(daysAdapter)
            }
            layoutManager = lm
        }
    }

    /**
     * The position indexes the adapter's current list, so offset items are skipped here.
     */
    private fun onDayClicked(position: Int) {
        val item = daysAdapter.currentList[position]
        if (item is BookingDayInfoItem) {
            if (!item.isBeforeToday) {
                selectionHelper?.getListener()?.invoke(item.id)
            }
        }
    }

    private class DaysSpanSizeLookup(private val daysAdapter: BookingCalendarDayAdapter)
        : GridLayoutManager.SpanSizeLookup() {

        /**
         * A day takes one column. An offset spans item.offset columns, so an offset of 3 starts
         * the first day in the fourth column.
         */
        override fun getSpanSize(position: Int): Int =
                when (val item = daysAdapter.currentList[position]) {
                    is BookingDayInfoItem -> 1
                    is BookingDayOffsetItem -> item.offset
                }
    }

    fun setDays(days: List<BookingDayItem>) {
        daysAdapter.submitList(days)
    }
}
