/*
 * Wraps a placement code as an Int that must not be negative.
 */
package com.zalderia.staff.domain.models.booking.room

/**
 * Код размещения
 */
@JvmInline
value class BookingPlacementCode(val id: Int) {

    init {
        require(id >= 0) { "Невалидный id code размещения" }
    }
}
