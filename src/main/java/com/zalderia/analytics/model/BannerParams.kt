/*
 * Carries an optional banner position through an Android Parcel; writeToParcel and the private
 * constructor must handle the same fields in the same order.
 */
package com.zalderia.analytics.model

import android.os.Parcel
import android.os.Parcelable

data class BannerParams(
    val position: Int?
): Parcelable {
    // A leading 0/1 flag marks whether the nullable value follows
    private constructor(parcel: Parcel) : this(if (parcel.readInt() == 0) null else parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null becomes a lone 0, while position 3 becomes 1 then 3.
        if (position == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(position)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BannerParams> {
        override fun createFromParcel(parcel: Parcel): BannerParams {
            return BannerParams(parcel)
        }

        override fun newArray(size: Int): Array<BannerParams?> {
            return arrayOfNulls(size)
        }
    }
}
