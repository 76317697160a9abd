/*
 * Holds the jallaVel parameters that Gson reads from JSON: three nullable Ints and three nullable
 * strings. Parceling interleaves them in declaration order. Each Int is encoded as a presence flag
 * plus its value, and each string goes through writeString. createFromParcel reads back exactly
 * that sequence.
 */
package com.zalderia.config.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JallaVelParamsStorage(
    @SerializedName("jallaVelLocationUpdateInterval")
    val jallaVelLocationUpdateInterval: Int?,
    @SerializedName("jallaVelTitle")
    val jallaVelTitle: String?,
    @SerializedName("jallaVelText")
    val jallaVelText: String?,
    @SerializedName("jallaVelTextNotAuthozired")
    val jallaVelTextNotAuthorized: String?,
    @SerializedName("jallaVelSilentTimeout")
    val jallaVelSilentTimeout: Int?,
    @SerializedName("jallaVelMaxPerDay")
    val jallaVelMaxPerDay: Int?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null interval writes a single 0. A value such as 30 writes 1 and then 30, so the
        // reader consumes one or two ints depending on the flag.
        if (jallaVelLocationUpdateInterval == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(jallaVelLocationUpdateInterval)
        }
        out.writeString(jallaVelTitle)
        out.writeString(jallaVelText)
        out.writeString(jallaVelTextNotAuthorized)
        if (jallaVelSilentTimeout == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(jallaVelSilentTimeout)
        }
        if (jallaVelMaxPerDay == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(jallaVelMaxPerDay)
        }
    }

    companion object CREATOR : Parcelable.Creator<JallaVelParamsStorage> {
        /**
         * In each Int argument, the readInt in the condition consumes the flag, and the second
         * readInt takes the value only when the flag is nonzero. Named arguments are evaluated in
         * the order written, so reordering them would misalign every later field.
         */
        override fun createFromParcel(parcel: Parcel): JallaVelParamsStorage =
            JallaVelParamsStorage(
                jallaVelLocationUpdateInterval = if (parcel.readInt() == 0) null else parcel.readInt(),
                jallaVelTitle = parcel.readString(),
                jallaVelText = parcel.readString(),
                jallaVelTextNotAuthorized = parcel.readString(),
                jallaVelSilentTimeout = if (parcel.readInt() == 0)  null else parcel.readInt(),
                jallaVelMaxPerDay = if (parcel.readInt() == 0) null else parcel.readInt(),
            )

        override fun newArray(size: Int): Array<JallaVelParamsStorage?> = arrayOfNulls(size)
    }
}
