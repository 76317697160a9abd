/*
 * Holds a place's optional id, title and address and moves them through an Android Parcel; both
 * sides use the order id, title, address.
 */
package com.zalderia.analytics.model

import android.os.Parcel
import android.os.Parcelable

data class PlaceParams(
    val id: Int?,
    val title: String?,
    val address: String?
): Parcelable {
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id is a lone 0, while id 7 becomes 1 then 7, so the reader knows whether a number
        // follows.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(title)
        parcel.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlaceParams> {
        override fun createFromParcel(parcel: Parcel): PlaceParams {
            return PlaceParams(parcel)
        }

        override fun newArray(size: Int): Array<PlaceParams?> {
            return arrayOfNulls(size)
        }
    }
}
