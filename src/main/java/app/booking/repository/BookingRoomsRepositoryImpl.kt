/*
 * Searches available rooms by building a hotel search request from the dates, guest counts and
 * promo code, sending it through the payment service, and mapping the answer into a rooms list.
 * The list is held in a state flow that starts as an empty list, never null, so collectors can
 * read it before the first search. Each call replaces the whole list with the newest result.
 */
package app.booking.repository

import app.mapper.BookingMapper
import app.mapper.DateUtils
import app.repository.BaseRepository
import app.sdk.BmsSdk
import com.zalderia.staff.domain.models.booking.calendar.BookingRangeDatesState
import com.zalderia.staff.domain.models.booking.room.BookingRoomsList
import hotel.HotelSearchRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BookingRoomsRepositoryImpl : BaseRepository(), BookingRoomsRepository {
    private val mutableRooms = MutableStateFlow(createEmptyRooms())

    override val rooms: StateFlow<BookingRoomsList> = mutableRooms

    private fun createEmptyRooms(): BookingRoomsList {
        return BookingRoomsList(roomList = emptyList())
    }

    override suspend fun updateRooms(
        hotelId: Int,
        range: BookingRangeDatesState,
        adultsCount: Int,
        childrenAges: List<String>,
        promoCode: String?,
    ) {
        val rooms = BookingMapper.toRoomsList(executeApiCall {
            // Dates that format to null are sent as empty strings, so the search still goes out.
            val start = DateUtils.formatIsoDate(range.startDate) ?: ""
            val end = DateUtils.formatIsoDate(range.endDate) ?: ""
            BmsSdk.instance.paymentService.getAvailableRooms(
                HotelSearchRequest(
                    hotelCode = hotelId.toString(),
                    startDate = start,
                    endDate = end,
                    adults = adultsCount.toString(),
                    children = childrenAges,
                    promoCode = promoCode,
                )
            )
        })
        // Set directly instead of emitted; both replace the current value without suspending.
        mutableRooms.value = rooms
    }
}
