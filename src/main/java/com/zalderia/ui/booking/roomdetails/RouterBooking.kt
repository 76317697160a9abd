package com.zalderia.ui.booking.roomdetails

import app.home.navigation.NavigationRouter
import com.zalderia.staff.domain.models.booking.BookingGroupId
import com.zalderia.staff.domain.models.booking.room.BookingRoomType

/** Opens the tariffs of [roomType] for booking group [groupId], the step after the room's details. */
fun NavigationRouter.openBooking(groupId: BookingGroupId, roomType: BookingRoomType) =
    openBookingTariffs(groupId.id, roomType.code)
