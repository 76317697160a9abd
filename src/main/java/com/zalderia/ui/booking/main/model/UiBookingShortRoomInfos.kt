package com.zalderia.ui.booking.main.model

import com.zalderia.staff.domain.models.booking.room.BookingRoomType

/** The form the main booking screen builds the chosen room's info in. */
fun UiBookingShortRoomInfo(roomId: BookingRoomType, images: String?, name: String, priceNight: Double?, priceSpecial: Double?) =
    UiBookingShortRoomInfo(roomId.code, images, name, priceNight, priceSpecial)
