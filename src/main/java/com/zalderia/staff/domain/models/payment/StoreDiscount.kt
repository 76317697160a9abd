/*
 * Wraps a percentage discount rate that defaults to zero and makes it parcelable. The single
 * double that writeToParcel writes is the only value the parcel constructor reads back, so the two
 * must change together.
 */
package com.zalderia.staff.domain.models.payment

import android.os.Parcel
import android.os.Parcelable

data class StoreDiscount(
    val percentRate: Double = 0.0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(percentRate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreDiscount> {
        override fun createFromParcel(parcel: Parcel): StoreDiscount {
            return StoreDiscount(parcel)
        }

        override fun newArray(size: Int): Array<StoreDiscount?> {
            return arrayOfNulls(size)
        }
    }
}
