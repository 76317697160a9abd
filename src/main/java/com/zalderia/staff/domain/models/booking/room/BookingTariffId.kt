/*
 * Inline wrapper for a tariff id; construction rejects any negative id.
 */
package com.zalderia.staff.domain.models.booking.room

@JvmInline
value class BookingTariffId(val id: Int){
    init {
        require(id >= 0) {
            "Невалидный id код у тарифа"
        }
    }
}
