/*
 * Holds a news item's optional network id and title and moves them through an Android Parcel,
 * writing and reading the fields in the same order.
 */
package com.zalderia.analytics.model

import android.os.Parcel
import android.os.Parcelable

data class NewsItemParams(
    val networkId: Int?,
    val title: String?
): Parcelable {
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id is a lone 0, while id 42 becomes 1 then 42; the title is written after either
        // form.
        if (networkId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(networkId)
        }
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewsItemParams> {
        override fun createFromParcel(parcel: Parcel): NewsItemParams {
            return NewsItemParams(parcel)
        }

        override fun newArray(size: Int): Array<NewsItemParams?> {
            return arrayOfNulls(size)
        }
    }
}
