/*
 * Builds ReservationParams2 from stored reservation settings, replacing a null storage or any null
 * field with a default. For example, with no storage the result is shift 0, interval 13, both
 * minute values at 720 (12 hours), and the fallback API address.
 */
package app.config.mapping

import app.config.ReservationParams2
import com.zalderia.config.data.models.ReservationParamsStorage

object ReservationConfigMapper {
fun buildReservationConfig(storage: ReservationParamsStorage?): ReservationParams2 {
    val startDateShift = storage?.startDateShift ?: 0
    val intervalDate = storage?.intervalDate ?: 13
    val startTimeShiftMinutes = storage?.startTimeShiftMinutes ?: 720
    val intervalTimeMinutes = storage?.intervalTimeMinutes ?: 720
    val apiAddress = storage?.apiAddress ?: "https://reservation.example/"
    return ReservationParams2(
        startDateShift,
        intervalDate,
        startTimeShiftMinutes,
        intervalTimeMinutes,
        apiAddress
    )
}
}
