package app.delivery

import com.zalderia.staff.domain.models.delivery.DeliveryRangeProperties
import app.util2.isDayBefore
import app.util2.isSameDayAsNow
import app.util2.maxCalendar
import app.util2.nowCalendar
import java.util.Calendar
import java.util.Date

// ────────────────────────────────────
// Time-slot generation helpers
// ────────────────────────────────────

/**
 * Generates time slots for delivery ranges.
 *   - Splits ranges by day
 *   - Handles "earliest available" constraint for same-day orders
 *   - Handles overnight ranges (e.g. 22:00-02:00)
 */
class DeliveryTimeSlotCalculator {

    /**
     * Groups available time slots by day.
     * Each day maps to a list of Date values representing available start times.
     *
     * @param ranges available delivery time ranges
     * @param intervalMinutes gap between consecutive slots in minutes
     * @param minOrderDeliveryTimeOffset minimum minutes from now for same-day orders
     * @param isCurrentAddress whether ranges starting on a day before today are skipped
     */
    fun groupSlotsByDay(
        ranges: List<DeliveryRangeProperties>,
        intervalMinutes: Int,
        minOrderDeliveryTimeOffset: Int?,
        isCurrentAddress: Boolean = true
    ): Map<Int, List<Date>> {
        val days = mutableMapOf<Int, MutableList<Date>>()

        ranges.forEachIndexed { day, range ->
            val start = Calendar.getInstance().apply { time = range.startTime }

            // Skip ranges in the past
            if (isCurrentAddress && start.isDayBefore(nowCalendar())) return@forEachIndexed

            val end = Calendar.getInstance().apply { time = range.endTime }

            // Limit minimum start time to offset from now
            val minTime = if (isSameDayAsNow(start.time) && minOrderDeliveryTimeOffset != null)
                maxCalendar(start, getNextSlotTime(minOrderDeliveryTimeOffset, intervalMinutes))
            else start

            // Handle overnight ranges (23:00-02:00 etc.)
            val crossesDay = start.get(Calendar.DAY_OF_YEAR) != end.get(Calendar.DAY_OF_YEAR)
            // Overnight ranges are split at the midnight after the start day.
            val boundary = if (crossesDay) getDayBoundary(start.get(Calendar.DAY_OF_YEAR)) else end

            eventualAddKey(days, day)
            days[day]?.addAll(generateSlots(minTime, boundary, intervalMinutes))

            if (crossesDay) {
                // The part after midnight goes to the next index
                eventualAddKey(days, day + 1)
                // generateSlots excludes its end, so the slot at midnight starts this list.
                days[day + 1]?.addAll(generateSlots(boundary, end, intervalMinutes))
            }
        }

        // Insertion order is kept and days without slots are dropped. Keys are then renumbered
        // from 0, so {0: [], 1: [a]} becomes {0: [a]}.
        return days
            .filter { it.value.isNotEmpty() }
            .map { it.value }
            .mapIndexed { idx, slots -> idx to slots }
            .toMap()
    }

    private fun generateSlots(start: Calendar, end: Calendar, interval: Int): List<Date> {
        val slots = mutableListOf<Date>()
        val it = Calendar.getInstance().apply { time = start.time }
        while (it.before(end)) {
            slots.add(it.time)
            // Minutes past 59 are normalised by the Calendar on the next read, which carries them
            // into the hour and day.
            it.set(Calendar.MINUTE, it.get(Calendar.MINUTE) + interval)
        }
        return slots
    }

    private fun getDayBoundary(dayOfYear: Int): Calendar =
        nowCalendar().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            set(Calendar.DAY_OF_YEAR, dayOfYear + 1)
        }

    private fun getNextSlotTime(minutes: Int, interval: Int): Calendar {
        val c = nowCalendar()
        c.add(Calendar.MINUTE, minutes)
        // Rounds up to the next interval mark and always moves forward. With the offset applied,
        // 10:07 with a 15-minute interval becomes 10:15, and 10:15 becomes 10:30.
        val ceil = interval - (c[Calendar.MINUTE] % interval)
        c.add(Calendar.MINUTE, ceil)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        return c
    }

    private fun eventualAddKey(days: MutableMap<Int, MutableList<Date>>, key: Int) {
        if (days[key] == null) days[key] = mutableListOf()
    }
}
