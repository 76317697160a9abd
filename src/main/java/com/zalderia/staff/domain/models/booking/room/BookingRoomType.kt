package com.zalderia.staff.domain.models.booking.room

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Информация о типе номера
 */
@Parcelize
@JvmInline
value class BookingRoomType(val code: Int) : Parcelable
