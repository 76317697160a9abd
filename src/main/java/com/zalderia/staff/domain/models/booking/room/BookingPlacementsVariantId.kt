/*
 * Wraps a placement variant id; a negative value makes construction throw
 * IllegalArgumentException.
 */
package com.zalderia.staff.domain.models.booking.room

/**
 * Уникальный id типа размещения
 */
@JvmInline
value class BookingPlacementsVariantId(
    val id: Int
) {
    init {
        require(id >= 0) {
            "Невалидный id у типа размещения"
        }
    }
}
