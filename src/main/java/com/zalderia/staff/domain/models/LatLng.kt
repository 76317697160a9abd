/*
 * Latitude and longitude pair that can be passed through an Android Parcel.
 */
package com.zalderia.staff.domain.models

import android.os.Parcel
import android.os.Parcelable

data class LatLng(val lat: Double, val lng: Double) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) =
        out.run { writeDouble(lat); writeDouble(lng) }

    companion object CREATOR : Parcelable.Creator<LatLng> {
        /**
         * The reads must follow writeToParcel's order, lat then lng, or the two values swap.
         */
        override fun createFromParcel(parcel: Parcel) = LatLng(
            parcel.readDouble(),
            parcel.readDouble(),
        )
        override fun newArray(size: Int) = arrayOfNulls<LatLng>(size)
    }
}
