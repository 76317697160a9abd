/*
 * Keeps feature settings that Gson reads from JSON keys such as plastic and lightStatusBar, and
 * carries them across Parcel boundaries. A nullable Boolean cannot be stored with writeString, so
 * writeToParcel encodes it as one or two ints. createFromParcel must read that sequence at the
 * same position among the strings.
 */
package com.zalderia.config.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FeaturesStorage(
    @SerializedName("plastic")
    val plastic: String?,
    @SerializedName("lightStatusBar")
    val lightStatusBar: Boolean?,
    @SerializedName("reviews")
    val reviews: String?,
    @SerializedName("notificationsHistory")
    val notificationsHistory: String?,
    @SerializedName("onlyReusableQR")
    val onlyReusableQr: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(plastic)
        // Presence flag, followed by the value only when present
        if (lightStatusBar == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (lightStatusBar) 1 else 0)
        }
        out.writeString(reviews)
        out.writeString(notificationsHistory)
        out.writeString(onlyReusableQr)
    }

    companion object CREATOR : Parcelable.Creator<FeaturesStorage> {
        /**
         * The first readInt of the lightStatusBar argument reads the flag. If it is 0, the result
         * is null and no second int is consumed. Otherwise the next int decides the value, so the
         * written pair 1,1 gives true and 1,0 gives false.
         */
        override fun createFromParcel(parcel: Parcel): FeaturesStorage =
            FeaturesStorage(
                plastic = parcel.readString(),
                lightStatusBar = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                reviews = parcel.readString(),
                notificationsHistory = parcel.readString(),
                onlyReusableQr = parcel.readString(),
            )

        override fun newArray(size: Int): Array<FeaturesStorage?> = arrayOfNulls(size)
    }
}
