/*
 * Builds one delivery time window per day from the reservation settings in AppModules config and
 * passes reservation requests straight to the repository. The day base is today shifted by
 * startDateShift days, with hour and minute set to zero.
 */
package app.delivery5

import app.di3.AppModules
import app.reservation.ReservationRepository
import app.util2.copyCalendar
import app.util2.nowCalendar
import com.zalderia.staff.domain.models.SuccessResult
import com.zalderia.staff.domain.models.delivery.DeliveryRangeProperties
import com.zalderia.staff.domain.models.reservation.ReservationData
import java.util.Calendar

class DeliverySlotProvider(
    private val reservationRepository: ReservationRepository
) {
    fun buildDeliveryRanges(): List<DeliveryRangeProperties> {
        val params = AppModules.config.params.reservationParams
        val baseCal = nowCalendar()
        baseCal.add(Calendar.DAY_OF_YEAR, params.startDateShift)
        baseCal.set(Calendar.HOUR_OF_DAY, 0)
        baseCal.set(Calendar.MINUTE, 0)
        val ranges = mutableListOf<DeliveryRangeProperties>()

        val days = params.intervalDate
        // Each day d gets its own window on base day plus d: with startTimeShiftMinutes 540 and
        // intervalTimeMinutes 120, every window runs 09:00–11:00. An intervalDate of zero or less
        // gives an empty list.
        for (d in 0 until days) {
            // Working on a copy keeps baseCal unchanged, so the day offsets do not add up across
            // iterations.
            val cal = baseCal.copyCalendar()
            cal.add(Calendar.DAY_OF_YEAR, d)
            cal.add(Calendar.MINUTE, params.startTimeShiftMinutes)
            val start = cal.time
            cal.add(Calendar.MINUTE, params.intervalTimeMinutes)
            val end = cal.time
            ranges.add(DeliveryRangeProperties(start, end))
        }
        return ranges
    }

    suspend fun reserve(data: ReservationData): SuccessResult = reservationRepository.reserveTable(data)
}
