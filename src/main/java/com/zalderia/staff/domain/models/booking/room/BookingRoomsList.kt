package com.zalderia.staff.domain.models.booking.room

/**
 * Список доступных номеров на бронирование
 */
class BookingRoomsList(
    val roomList: List<BookingRoom>
) {
}
