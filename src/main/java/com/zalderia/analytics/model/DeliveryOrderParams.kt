/*
 * Carries the optional details of a delivery order through an Android Parcel. writeToParcel writes
 * six fields and the private constructor reads them back in the same order, so a new field must go
 * in the same place in both.
 */
package com.zalderia.analytics.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field defaults to null, so callers pass only what they know.
 */
data class DeliveryOrderParams(
    val deliveryType: String? = null,
    val cutleryCount: Int? = null,
    val addressesCount: Int? = null,
    val tableNumber: String? = null,
    val dateAndTime: String? = null,
    val isFast: Boolean? = null
) : Parcelable {
    // Nullable numbers and flags are preceded by a 0/1 presence marker
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings go in directly because Parcel stores null strings, while the numbers and the
        // flag need a presence marker.
        parcel.writeString(deliveryType)
        if (cutleryCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cutleryCount)
        }
        if (addressesCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(addressesCount)
        }
        parcel.writeString(tableNumber)
        parcel.writeString(dateAndTime)
        // isFast uses two ints, marker then value, so true is 1, 1 and false is 1, 0; reading
        // treats any nonzero value as true.
        if (isFast == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFast) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryOrderParams> {
        override fun createFromParcel(parcel: Parcel): DeliveryOrderParams {
            return DeliveryOrderParams(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryOrderParams?> {
            return arrayOfNulls(size)
        }
    }
}
