/*
 * Defaults for BookingState: group ids start at FIRST_ID, customer flags are false, and default
 * dates are fixed once at class load, now and one day later; getNextId returns the largest id plus
 * one, or FIRST_ID when empty.
 */
@file:JvmName("BookingStateKt")

package com.zalderia.staff.domain.models.booking

import com.zalderia.staff.domain.models.booking.guest.BookingGuestGroup
import java.util.Date

internal const val FIRST_ID = 0

internal const val DEFAULT_CONFIRM_SMS: Boolean = false

internal const val DEFAULT_SUBSCRIBE_EMAIL: Boolean = false

private const val DEFAULT_DAY_MS: Long = 24 * 60 * 60 * 1_000 // 1 день

internal val DEFAULT_START_DATE: Date =
    Date()

internal val DEFAULT_END_DATE: Date = Date(DEFAULT_START_DATE.time + DEFAULT_DAY_MS)

internal fun getNextId(map: Map<BookingGroupId, BookingGuestGroup>): BookingGroupId {
    val maxId = map.keys.maxOfOrNull { it.id } ?: return BookingGroupId(FIRST_ID)
    return BookingGroupId(maxId + 1)
}
