package com.zalderia.staff.domain.models.booking

import kotlin.jvm.JvmInline

/**
 * Тип данных кода отеля
 *
 * @param code код отеля
 */
@JvmInline
value class BookingHotelCode(val code: Int) {
    init {
        // Negative codes throw IllegalArgumentException; zero is accepted.
        require(code >= 0) {
            "Пустой код отеля"
        }
    }
}
