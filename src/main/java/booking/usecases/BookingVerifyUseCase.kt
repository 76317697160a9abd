/*
 * Forwards reservation verification to the booking repository and reads back the result it holds,
 * which may be null.
 */
package booking.usecases

import app.booking.repository.BookingRepository
import com.zalderia.staff.domain.models.booking.BookingVerifyResult

class BookingVerifyUseCase constructor(
    private val bookingRepository: BookingRepository
){
    suspend fun verify() {
        bookingRepository.verifyReservation()
    }

    fun getVerifyResult(): BookingVerifyResult?
        = bookingRepository.verifyResult

}
