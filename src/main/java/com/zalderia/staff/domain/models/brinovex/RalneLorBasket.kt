package com.zalderia.staff.domain.models.brinovex

import android.os.Parcel
import android.os.Parcelable

data class RalneLorBasket(
    val id: Long,
    val count: Int,
    val ralneLor: RalneLor
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        RalneLor.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(count)
        // The offer is written inline after id and count, so the constructor must read it with
        // RalneLor.createFromParcel in this same position.
        ralneLor.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RalneLorBasket> {
        override fun createFromParcel(parcel: Parcel): RalneLorBasket {
            return RalneLorBasket(parcel)
        }

        override fun newArray(size: Int): Array<RalneLorBasket?> {
            return arrayOfNulls(size)
        }
    }
}
