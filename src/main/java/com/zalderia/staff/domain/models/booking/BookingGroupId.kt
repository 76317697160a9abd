/*
 * Typed wrapper for a booking group's integer id that can be parcelled as a single Int.
 */
package com.zalderia.staff.domain.models.booking

import android.os.Parcel
import android.os.Parcelable

/**
 * Типа данных ID группы бронирования
 */
@JvmInline
value class BookingGroupId(val id: Int) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run { writeInt(id) }

    companion object CREATOR : Parcelable.Creator<BookingGroupId> {
        /**
         * Restores the id from the one Int that writeToParcel writes.
         */
        override fun createFromParcel(parcel: Parcel) = BookingGroupId(parcel.readInt())
        override fun newArray(size: Int) = arrayOfNulls<BookingGroupId>(size)
    }
}
