package com.zalderia.staff.domain.models.booking

import com.zalderia.staff.domain.models.booking.guest.BookingCitizenship

/**
 * Модель результата запроса получения списка стран для бронирования
 *
 * @param countries список стран для бронирования
 */
class BookingCountriesResult(val countries: List<BookingCitizenship>) {
}
