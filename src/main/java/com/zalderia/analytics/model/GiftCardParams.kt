/*
 * Holds a gift card's amount and image URL as nullable strings and moves them through an Android
 * Parcel.
 */
package com.zalderia.analytics.model

import android.os.Parcel
import android.os.Parcelable

data class GiftCardParams(
    val amount: String?,
    val imageUrl: String?
): Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Amount must be written before imageUrl to match the read order in the private
        // constructor; a null is read back as null.
        parcel.writeString(amount)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftCardParams> {
        override fun createFromParcel(parcel: Parcel): GiftCardParams {
            return GiftCardParams(parcel)
        }

        override fun newArray(size: Int): Array<GiftCardParams?> {
            return arrayOfNulls(size)
        }
    }
}
