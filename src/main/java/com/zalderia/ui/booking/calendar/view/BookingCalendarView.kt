/*
 * Shows a vertically scrolling list of months and forwards day selections to callers. One
 * SelectionHelper is shared with the month adapter. Its listener sends a clicked day id to
 * selectDay, which finds that day in the adapter's current list and reports it through
 * onDateSelectionListener. At construction a fixed number of months is built and submitted.
 * applyPrices then rebuilds that list, first with prices and then with selection state, and
 * submits it again.
 */
package com.zalderia.ui.booking.calendar.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.booking.calendar.BookingCalendarWeekAdapter
import booking.calendar.model.BookingDayInfoItem
import booking.calendar.model.BookingMonthItem
import org.joda.time.LocalDate as CalendarDate
import calendar.selection.CalendarBuilder
import calendar.selection.MonthPriceMapper
import calendar.selection.SelectionHelper
import ui.recycler.decoration.AdapterSpacingDecoration
import java.util.Date

@Suppress("MemberVisibilityCanBePrivate")
class BookingCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0)
    : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Used both as the number of months built and as the item view cache size, so the cache can
     * hold as many month rows as the list has.
     */
    private val viewCacheSize = 13

    private val monthAdapter by lazy(LazyThreadSafetyMode.NONE) { BookingCalendarWeekAdapter() }
    private val selectionHelper by lazy(LazyThreadSafetyMode.NONE) { SelectionHelper() }

    var onDateSelectionListener: ((BookingDayInfoItem) -> Unit)? = null

    init {
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(AdapterSpacingDecoration(AdapterSpacingDecoration.Axis.VERTICAL))
        monthAdapter.selectionHelper = selectionHelper
        // Month views call this listener with the id of a clicked day.
        monthAdapter.selectionHelper?.setListener { selectDay(it) }
        adapter = monthAdapter
        setItemViewCacheSize(viewCacheSize)
        // With no item animator, resubmitting a priced list redraws rows without change
        // animations.
        itemAnimator = null
        monthAdapter.submitList(CalendarBuilder.buildMonths(viewCacheSize))
    }

    private fun selectDay(id: Int) {
        val months = monthAdapter.currentList
        // Returns null if the month holds no matching day. For id 305 the lookup searches
        // months[3]. An id whose hundreds exceed the month count throws.
        val day = months.findDayById(id)
        day?.let { onDateSelectionListener?.invoke(it) }
    }

    // Day ids encode their month index in the hundreds
    private fun List<BookingMonthItem>.findDayById(id: Int) =
        this[id / 100].days.find { it is BookingDayInfoItem && it.id == id } as? BookingDayInfoItem

    fun applyPrices(prices: Map<Date, Int>, start: CalendarDate?, end: CalendarDate?) {
        // Apply prices to calendar
        val keyPricesByDate = MonthPriceMapper.keyPricesByDate(prices)
        val months = monthAdapter.currentList
        // Prices are applied to whatever list is currently shown.
        val pricedMonths = MonthPriceMapper
                .withPrices(months, keyPricesByDate)
        // The range must be set before withSelection, because that step reads it from this helper.
        selectionHelper.setRange(start, end)
        val finalMonths = MonthPriceMapper
                .withSelection(pricedMonths, selectionHelper)
        monthAdapter.submitList(finalMonths)
    }
}
