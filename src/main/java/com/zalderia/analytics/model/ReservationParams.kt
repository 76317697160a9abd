/*
 * Flattens a reservation's eight nullable fields into a Parcel and rebuilds them in the same order
 * through CREATOR. Nullable Ints are written as a presence flag followed by the value, while
 * strings go through writeString, which carries null itself.
 */
package com.zalderia.analytics.model

import android.os.Parcel
import android.os.Parcelable

data class ReservationParams(
    val placeId: Int?,
    val placeTitle: String?,
    val placeAddress: String?,
    val userFirstName: String?,
    val userPhoneNumber: String?,
    val date: String?,
    val time: String?,
    val numberOfPersons: Int?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReservationParams> = ParcelCreator()
    }

    class ParcelCreator: Parcelable.Creator<ReservationParams> {
        override fun createFromParcel(source: Parcel): ReservationParams {
            // Arguments are evaluated left to right, so the reads must mirror writeToParcel's
            // order exactly. A 0 flag means no value follows, so the second readInt is skipped.
            return ReservationParams(
                if (source.readInt() == 0) null else source.readInt(), source.readString(), source.readString(), source.readString(),
                source.readString(), source.readString(), source.readString(),
                if (source.readInt() == 0) null else source.readInt()
            )
        }

        override fun newArray(size: Int): Array<ReservationParams?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 1 then the id when present, for example 1, 42; a null id writes just 0.
        placeId?.let {
            dest.writeInt(1)
            dest.writeInt(placeId)
        } ?: dest.writeInt(0)
        dest.writeString(placeTitle)
        dest.writeString(placeAddress)
        dest.writeString(userFirstName)
        dest.writeString(userPhoneNumber)
        dest.writeString(date)
        dest.writeString(time)
        numberOfPersons?.let {
            dest.writeInt(1)
            dest.writeInt(numberOfPersons)
        } ?: dest.writeInt(0)
    }
}
