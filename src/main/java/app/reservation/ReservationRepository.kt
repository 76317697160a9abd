/*
 * Declares a suspending call that reserves a table and reports whether it succeeded.
 */
package app.reservation

import com.zalderia.staff.domain.models.SuccessResult
import com.zalderia.staff.domain.models.reservation.ReservationData

interface ReservationRepository {

    suspend fun reserveTable(data: ReservationData): SuccessResult

}
