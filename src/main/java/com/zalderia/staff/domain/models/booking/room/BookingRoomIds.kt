package com.zalderia.staff.domain.models.booking.room

/** The room's type code serves as its id. */
typealias BookingRoomId = BookingRoomType

/** A tariff's code is its id. */
typealias BookingTariffCode = BookingTariffId
