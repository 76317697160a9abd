package com.zalderia.staff.domain.models.booking

/** A booking is made per guest group, so its id is the group's. */
typealias BookingId = BookingGroupId
