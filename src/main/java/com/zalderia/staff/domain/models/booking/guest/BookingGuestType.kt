package com.zalderia.staff.domain.models.booking.guest

/**
 * Тип гостя в бронировании
 */
enum class BookingGuestType {

    /**
     * CHILD guests start with age 0 when added; ADULT guests get null.
     */
    ADULT,

    CHILD
}
