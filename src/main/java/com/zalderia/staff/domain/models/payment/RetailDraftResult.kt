/*
 * Models a retail draft order (id, paid flag, optional bill and a list of StoreBalance values) and
 * moves it through an Android Parcel. Each of the three classes writes its fields in a fixed
 * order, and its nested Creator reads them back in exactly that order. Nested objects are written
 * inline by their own writeToParcel and read back by their own CREATOR. Lists go out as a count
 * followed by that many items, and the nullable bill as a 0/1 flag followed by the bill only when
 * it is present.
 */
package com.zalderia.staff.domain.models.payment

import android.os.Parcel
import android.os.Parcelable

data class RetailDraftResult(
    val orderId: String,
    val isPaid: Boolean,
    val bill: RetailDraftBillResult?,
    val possibleToSpend: List<StoreBalance>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        // Booleans travel as ints, 1 for true and 0 for false. The reader treats any nonzero value
        // as true.
        parcel.writeInt(if (isPaid) 1 else 0)
        parcel.writeInt(if (bill != null) 1 else 0)
        bill?.writeToParcel(parcel, flags)
        // The size must come before the items so the reader knows how many StoreBalance entries to
        // consume; for example, 3 is followed by three encoded balances.
        parcel.writeInt(possibleToSpend.size)
        possibleToSpend.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    data class RetailDraftBillResult(
        val goods: List<RetailDraftGoodResult> = emptyList(),
        val total: Double,
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // For two goods the parcel holds 2, then code, name, price and count for each good,
            // then total. The Creator reads total only after all the goods.
            parcel.writeInt(goods.size)
            goods.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeDouble(total)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<RetailDraftBillResult> {
            override fun createFromParcel(parcel: Parcel): RetailDraftBillResult = RetailDraftBillResult(
                ArrayList<RetailDraftGoodResult>().apply {
                    // A count of 0 leaves the list empty and moves straight on to reading total.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(RetailDraftGoodResult.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readDouble()
            )

            override fun newArray(size: Int): Array<RetailDraftBillResult?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RetailDraftBillResult> = Creator()
        }
    }

    data class RetailDraftGoodResult(
        val code: String,
        val name: String,
        val price: Double,
        val count: Int
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(name)
            parcel.writeDouble(price)
            parcel.writeInt(count)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<RetailDraftGoodResult> {
            override fun createFromParcel(parcel: Parcel): RetailDraftGoodResult = RetailDraftGoodResult(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<RetailDraftGoodResult?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RetailDraftGoodResult> = Creator()
        }
    }

    class Creator : Parcelable.Creator<RetailDraftResult> {
        override fun createFromParcel(parcel: Parcel): RetailDraftResult = RetailDraftResult(
            parcel.readString()!!,
            parcel.readInt() != 0,
            if (parcel.readInt() != 0) RetailDraftBillResult.CREATOR.createFromParcel(parcel) else null,
            ArrayList<StoreBalance>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(StoreBalance.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun newArray(size: Int): Array<RetailDraftResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RetailDraftResult> = Creator()
    }
}
