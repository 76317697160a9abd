package com.zalderia.staff.domain.models.booking.guest

/**
 * Идентификатор гостя
 */
@JvmInline
value class BookingGuestId(val id: Int) {
}
