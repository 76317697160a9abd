/*
 * Sends a purchase outcome through an Android Parcel, where most numeric and boolean fields may be
 * absent. writeToParcel puts an int flag before each nullable number or boolean: 0 means absent
 * and 1 means present. Creator.createFromParcel reads those flags back in the same order to decide
 * whether a value follows. Any change to one method's order or flags must be made in the other.
 */
package com.zalderia.staff.domain.models.parking

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class BuyTicketResult(
    val rrn: String? = "",
    val state: String? = "",
    val errorCode: Int?,
    val spent: Double?,
    val earned: Double?,
    val leftToPay: Double?,
    val needSmsConfirm: Boolean?,
    val exitDate: Date
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(rrn)
        out.writeString(state)
        // Example: errorCode 7 is written as the ints 1 then 7, while null is written as a single
        // 0 with nothing after it.
        if (errorCode == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(errorCode)
        }
        if (spent == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(spent)
        }
        if (earned == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(earned)
        }
        if (leftToPay == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(leftToPay)
        }
        if (needSmsConfirm == null) out.writeInt(0) else {
            out.writeInt(1)
            // The Boolean becomes an int after its presence flag, so true is written as 1 then 1
            // and false as 1 then 0.
            out.writeInt(if (needSmsConfirm) 1 else 0)
        }
        out.writeSerializable(exitDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BuyTicketResult> {
        override fun createFromParcel(parcel: Parcel): BuyTicketResult {
            // Each flag read decides whether the next read happens at all. rrn and state need no
            // flag because readString can return null directly.
            return BuyTicketResult(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readSerializable() as Date
            )
        }

        override fun newArray(size: Int): Array<BuyTicketResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BuyTicketResult> = Creator()
    }
}
