package com.zalderia.staff.domain.models.booking.room

/**
 * Индекс размещения в контексте тарифов
 */
@JvmInline
value class BookingPlacementIndex(val id: Int) {

    /**
     * A negative index throws IllegalArgumentException at construction; zero is accepted.
     */
    init {
        require(id >= 0) {
            "Невалидный index у размещения"
        }
    }
}
