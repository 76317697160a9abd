/*
 * Carries booking parameters as parsed from JSON, namely a hotel id plus check-in and check-out
 * time strings, and maps them to the domain BookingParams. It also parcels itself by writing the
 * three fields in order and reading them back through CREATOR in the same order.
 */
package com.zalderia.config.data.models

import android.os.Parcel
import android.os.Parcelable
import app.config.BookingParams
import com.google.gson.annotations.SerializedName

internal data class BookingParamsStorage(
    @SerializedName("hotelId")
    private val hotelId: Int,
    @SerializedName("checkInTime")
    private val checkInTime: String,
    @SerializedName("checkOutTime")
    private val checkOutTime: String,
) : Parcelable {
    fun toDomainBookingParams(): BookingParams =
        BookingParams(
            hotelId = hotelId,
            checkInTime = checkInTime,
            checkOutTime = checkOutTime,
        )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(hotelId)
        out.writeString(checkInTime)
        out.writeString(checkOutTime)
    }

    class BookingParamsStorageParcelCreator: Parcelable.Creator<BookingParamsStorage> {
        /**
         * The fields are read in the order writeToParcel wrote them. Both strings were written
         * from non-null values, so the non-null assertions hold for any parcel produced by this
         * class.
         */
        override fun createFromParcel(parcel: Parcel): BookingParamsStorage {
            return BookingParamsStorage(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<BookingParamsStorage?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingParamsStorage> = BookingParamsStorageParcelCreator()
    }
}
