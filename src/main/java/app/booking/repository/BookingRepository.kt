/*
 * Declares shared booking state with functional updates and reset, plus reservation verification
 * whose last result stays readable afterwards.
 */
package app.booking.repository

import com.zalderia.staff.domain.models.booking.BookingState
import com.zalderia.staff.domain.models.booking.BookingVerifyResult
import kotlinx.coroutines.flow.Flow

interface BookingRepository {
    val stateFlow: Flow<BookingState?>
    val state: BookingState
    fun updateState(update: (BookingState) -> BookingState)
    fun resetState()

    val verifyResult: BookingVerifyResult?
    suspend fun verifyReservation()
}
