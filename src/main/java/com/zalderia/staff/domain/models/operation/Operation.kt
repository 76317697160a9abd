/*
 * Models a single operation with mostly nullable text fields and derives display values from them:
 * the date and time parts are split out of dateOperation, and a status enum is parsed from state.
 * It implements Parcelable by hand, so writeToParcel and createFromParcel must keep the same field
 * order.
 */
package com.zalderia.staff.domain.models.operation

import android.os.Parcel
import android.os.Parcelable

data class Operation(
    val internalId: Long? = null,
    val place: String? = "",
    val dateOperation: String? = "",
    val amountEarn: String? = "",
    val amountSpend: String? = "",
    val type: String? = "",
    val state: String? = "",
    val amount: String? = "0",
    val extraAmount: String? = "-1",
    val id: String? = ""
) : Parcelable {

    // Drops the trailing " HH:mm:ss" part of dateOperation
    val dateWithoutTimeOrEmpty: String get() {
        // Expects at least nine characters ending in " HH:mm:ss". For "yyyy-MM-dd HH:mm:ss" (19
        // chars) this keeps indices 0–9. Shorter values, including the "" default, give the
        // empty string.
        return dateOperation?.takeIf { it.length >= 9 }?.let { it.substring(0, it.length - 9) } ?: ""
    }

    // Takes "HH:mm" out of the trailing "HH:mm:ss" part of dateOperation
    val timeOrEmpty: String get() {
        // With "yyyy-MM-dd HH:mm:ss" (19 chars) the range is 11 until 16, giving "HH:mm"; null or
        // values under eight chars give "".
        return dateOperation?.takeIf { it.length >= 8 }?.let {
            it.substring(
                it.length - 8,
                it.length - 3
            )
        } ?: ""
    }

    val status: OperationStatus get() {
        // A null state is treated as empty text, which maps to NONE.
        return OperationStatus.convertCode(state ?: "")
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A presence flag goes before internalId because writeLong cannot carry null: 0 means
        // null, and 1 means a long follows.
        if (internalId == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(internalId)
        }
        out.writeString(place)
        out.writeString(dateOperation)
        out.writeString(amountEarn)
        out.writeString(amountSpend)
        out.writeString(type)
        out.writeString(state)
        out.writeString(amount)
        out.writeString(extraAmount)
        out.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<Operation> {
        override fun createFromParcel(parcel: Parcel): Operation {
            // Reads the flag, then the optional long, then the nine strings in the order
            // writeToParcel wrote them; a null string stays null.
            return Operation(
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Operation?> {
            return arrayOfNulls(size)
        }
    }
}
