/*
 * Holds an item's id and name as nullable strings and moves them through an Android Parcel.
 */
package com.zalderia.analytics.model

import android.os.Parcel
import android.os.Parcelable

data class KaroFilmsItemParams(
    val id: String?,
    val name: String?
): Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Id goes before name, the same order the private constructor reads them; changing the
        // order on one side alone would swap the values on arrival.
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KaroFilmsItemParams> {
        override fun createFromParcel(parcel: Parcel): KaroFilmsItemParams {
            return KaroFilmsItemParams(parcel)
        }

        override fun newArray(size: Int): Array<KaroFilmsItemParams?> {
            return arrayOfNulls(size)
        }
    }
}
