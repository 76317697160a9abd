/*
 * Sends a state string, an amount spent and an exit date through an Android Parcel. writeToParcel
 * and Creator.createFromParcel must keep the same field order.
 */
package com.zalderia.staff.domain.models.parking

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class BuyTicketByStarsResult(
    val state: String = "",
    val spent: Double = 0.0,
    val exitDate: Date
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(state)
        out.writeDouble(spent)
        out.writeSerializable(exitDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BuyTicketByStarsResult> {
        override fun createFromParcel(parcel: Parcel): BuyTicketByStarsResult {
            // The string read is asserted non-null, which holds for parcels from writeToParcel
            // because state cannot be null.
            return BuyTicketByStarsResult(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readSerializable() as Date
            )
        }

        override fun newArray(size: Int): Array<BuyTicketByStarsResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BuyTicketByStarsResult> = Creator()
    }
}
