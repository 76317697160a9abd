/*
 * Holds a non-null id, title, price and retail point id and name, and moves them through an
 * Android Parcel without presence markers, since no field can be null.
 */
package com.zalderia.analytics.model

import android.os.Parcel
import android.os.Parcelable

data class RalneLorParams(
    val id: Long,
    val title: String,
    val actualPrice: Double,
    val retailPointId: Long,
    val retailPointName: String
): Parcelable {
    /**
     * Reads in the order long, string, double, long, string, matching writeToParcel; each string
     * is asserted non-null and throws if the parcel held null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeDouble(actualPrice)
        parcel.writeLong(retailPointId)
        parcel.writeString(retailPointName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RalneLorParams> {
        override fun createFromParcel(parcel: Parcel): RalneLorParams {
            return RalneLorParams(parcel)
        }

        override fun newArray(size: Int): Array<RalneLorParams?> {
            return arrayOfNulls(size)
        }
    }
}
