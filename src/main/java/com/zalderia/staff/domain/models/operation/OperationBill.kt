/*
 * Holds the goods of a bill together with a receipt link, and flattens both into a Parcel by hand.
 * The list is written as a count followed by each Good's own fields, then the link.
 * createFromParcel reads them back in that exact order, so the two must change together.
 */
package com.zalderia.staff.domain.models.operation

import android.os.Parcel
import android.os.Parcelable

data class OperationBill(val goods: List<Good>, val receiptLink: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The size goes first so the reader knows how many Good records to decode.
        out.writeInt(goods.size)
        for (good in goods) {
            good.writeToParcel(out, flags)
        }
        out.writeString(receiptLink)
    }

    companion object CREATOR : Parcelable.Creator<OperationBill> {
        override fun createFromParcel(parcel: Parcel): OperationBill {
            val size = parcel.readInt()
            val list = ArrayList<Good>(size)
            for (i in 0 until size) {
                // Each Good is read inline through Good's creator, matching how it was written
                // without a class name.
                list.add(Good.CREATOR.createFromParcel(parcel))
            }
            val link = parcel.readString()

            // A null link read from the parcel makes this throw a NullPointerException.
            return OperationBill(list, link!!)
        }

        override fun newArray(size: Int): Array<OperationBill?> {
            return arrayOfNulls(size)
        }
    }

    data class Good(
        val name: String,
        val price: Double,
        val count: Int
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * The field order here must match the Good constructor call in createFromParcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            out.writeDouble(price)
            out.writeInt(count)
        }

        companion object CREATOR : Parcelable.Creator<Good> {
            override fun createFromParcel(parcel: Parcel): Good {
                return Good(
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Good?> {
                return arrayOfNulls(size)
            }
        }
    }
}
