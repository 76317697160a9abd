/*
 * Describes a good in a payment, with an optional name, price, code and retail point, and parcels
 * it field by field. The nullable price and retailPointId are each written as a 0/1 flag, with the
 * value following only when the flag is 1. The Parcel constructor reads each flag first and reads
 * no value on 0, so the read order must match the write order. The strings go through writeString
 * and readString, which carry null on their own.
 */
package com.zalderia.staff.domain.models.payment

import android.os.Parcel
import android.os.Parcelable

data class GoodItem(
    val name: String? = null,
    val price: Double? = null,
    val count: Int,
    val code: String? = null,
    val retailPointId: Int? = null,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
    )

    /**
     * A good named by its item id, which is sent as its code.
     */
    constructor(count: Int, itemId: String?, name: String? = null, price: Double? = null, retailPointId: Int? = null) :
        this(name, price, count, itemId, retailPointId)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            // A price of 0.0 still writes the flag 1 and then the value, so it reads back as 0.0
            // and not as null.
            if (price == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                writeDouble(price)
            }
            writeInt(count)
            writeString(code)
            if (retailPointId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                writeInt(retailPointId)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodItem> {
        override fun createFromParcel(parcel: Parcel): GoodItem {
            return GoodItem(parcel)
        }

        override fun newArray(size: Int): Array<GoodItem?> {
            return arrayOfNulls(size)
        }
    }
}
