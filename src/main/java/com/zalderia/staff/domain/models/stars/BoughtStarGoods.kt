/*
 * Wraps a list of purchased goods as a Parcelable. The outer writer stores the item count, then
 * each StarGoodItem writes its own seven fields back to back. The outer Creator reads the count
 * and rebuilds that many items through StarGoodItem.CREATOR. Both levels depend on reads matching
 * writes in order, and no per-item markers are written, so a field-order mismatch inside
 * StarGoodItem shifts every later item.
 */
package com.zalderia.staff.domain.models.stars

import android.os.Parcel
import android.os.Parcelable

data class BoughtStarGoods(val starGoods: List<StarGoodItem>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(starGoods) {
            // The count goes first so the reader knows how many items to rebuild. An empty list
            // writes just 0.
            parcel.writeInt(this.size)
            this.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BoughtStarGoods> {
        override fun createFromParcel(parcel: Parcel): BoughtStarGoods {
            val size = parcel.readInt()
            return BoughtStarGoods(
                ArrayList<StarGoodItem>(size).apply {
                    repeat(size) { _ ->
                        add(StarGoodItem.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<BoughtStarGoods?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoughtStarGoods> = Creator()
    }

    data class StarGoodItem(
        val id: String,
        val name: String,
        val imageUrl: String,
        val price: Int,
        val currency: Currency,
        val activationCode: String,
        val howToGet: String
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(imageUrl)
            parcel.writeInt(price)
            // Currency is stored by its enum constant name and restored with Currency.valueOf,
            // which throws if the name is unknown.
            parcel.writeString(currency.name)
            parcel.writeString(activationCode)
            parcel.writeString(howToGet)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<StarGoodItem> {
            override fun createFromParcel(parcel: Parcel): StarGoodItem {
                return StarGoodItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    Currency.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<StarGoodItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StarGoodItem> = Creator()
        }
    }
}
