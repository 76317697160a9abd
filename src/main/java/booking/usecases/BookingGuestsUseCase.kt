/*
 * Builds a room request for one guest group from the current booking state and passes it to the
 * rooms repository. The request holds the hotel code, date range, adult count, child ages and an
 * optional promo code. A group id with no entry in guestGroups throws before any request is made.
 */
package booking.usecases

import app.booking.repository.BookingRepository
import app.booking.repository.BookingRoomsRepository
import com.zalderia.staff.domain.models.booking.BookingGroupId
import com.zalderia.staff.domain.models.booking.guest.BookingGuestType

class BookingGuestsUseCase internal constructor(
    private val bookingRepository: BookingRepository,
    private val roomsRepository: BookingRoomsRepository
){

    suspend fun updateGuestCounts(groupId: Int) {
        val group = bookingRepository.state.guestGroups[BookingGroupId(groupId)]
        if (group == null) {
            // An unknown group id stops here, so rooms are never requested without guest data.
            throw IllegalStateException("Не заполнена информация о гостях")
        }
        val hotelCode = bookingRepository.state.hotelCode.code
        val datesRange = bookingRepository.state.datesRange
        val adultCount = group.countAdult()
        // Only CHILD guests are kept, in group order, with each age turned to a string; children
        // aged 4 and 9 give ["4", "9"].
        val childAges = group.guestGroup
            .filter { it.guestType == BookingGuestType.CHILD }
            .map { it.age.toString() }

        val promoCode = bookingRepository.state.promoCode
        // Null, empty or whitespace-only codes are all sent as null, so "  " means no promo code.
        val clearedPromoCode = if (promoCode.isNullOrBlank()) null else promoCode
        roomsRepository.updateRooms(hotelCode, datesRange, adultCount, childAges, clearedPromoCode)
    }

}
