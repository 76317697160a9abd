/*
 * Holds reservation timing settings and an API address string parsed by Gson, and lets them cross
 * a Parcel. The four Int fields are nullable and public, so consumers read the raw values and must
 * handle null. Each Int is written as a presence flag, followed by the value when present, and
 * createFromParcel reads them back in the same sequence.
 */
package com.zalderia.config.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReservationParamsStorage(
    @SerializedName("startDateShift")
    val startDateShift: Int?,
    @SerializedName("intervalDate")
    val intervalDate: Int?,
    @SerializedName("startTimeShiftMinutes")
    val startTimeShiftMinutes: Int?,
    @SerializedName("intervalTimeMinutes")
    val intervalTimeMinutes: Int?,
    @SerializedName("apiAddress")
    val apiAddress: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each value is preceded by 0 for null or 1 for a present value
        if (startDateShift == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Using a flag rather than a sentinel keeps every Int value, including 0 and
            // negatives, distinct from null.
            parcel.writeInt(startDateShift)
        }
        if (intervalDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(intervalDate)
        }
        if (startTimeShiftMinutes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(startTimeShiftMinutes)
        }
        if (intervalTimeMinutes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(intervalTimeMinutes)
        }
        // Written last and unflagged, because writeString already encodes null itself.
        parcel.writeString(apiAddress)
    }

    companion object CREATOR : Parcelable.Creator<ReservationParamsStorage> {
        override fun createFromParcel(parcel: Parcel): ReservationParamsStorage {
            // Each line reads the flag and, only when it is nonzero, the value. For example, ints
            // 1, 3, 0 yield startDateShift 3 and intervalDate null, and the next read starts at
            // the flag for startTimeShiftMinutes.
            val startDateShift = if (parcel.readInt() == 0) null else parcel.readInt()
            val intervalDate = if (parcel.readInt() == 0) null else parcel.readInt()
            val startTimeShiftMinutes = if (parcel.readInt() == 0) null else parcel.readInt()
            val intervalTimeMinutes = if (parcel.readInt() == 0) null else parcel.readInt()
            val apiAddress = parcel.readString()

            return ReservationParamsStorage(
                startDateShift = startDateShift,
                intervalDate = intervalDate,
                startTimeShiftMinutes = startTimeShiftMinutes,
                intervalTimeMinutes = intervalTimeMinutes,
                apiAddress = apiAddress
            )
        }

        override fun newArray(size: Int): Array<ReservationParamsStorage?> = arrayOfNulls(size)
    }
}
