/*
 * Declares the contract for searching a hotel's available rooms by dates, guests and an optional
 * promo code, and observing the list.
 */
package app.booking.repository

import com.zalderia.staff.domain.models.booking.calendar.BookingRangeDatesState
import com.zalderia.staff.domain.models.booking.room.BookingRoomsList
import kotlinx.coroutines.flow.StateFlow

interface BookingRoomsRepository {
    val rooms: StateFlow<BookingRoomsList>
    suspend fun updateRooms(
        hotelId: Int,
        range: BookingRangeDatesState,
        adultsCount: Int,
        childrenAges: List<String>,
        promoCode: String?,
    )
}
