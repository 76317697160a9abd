/*
 * Holds one purchased good and turns it into an Android Parcel so it can be passed between
 * components. writeToParcel and the nested Creator must handle the same seven fields in the same
 * order.
 */
package com.zalderia.staff.domain.models.stars

import android.os.Parcel
import android.os.Parcelable

data class BoughtStarGood(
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
        parcel.writeString(currency.name)
        parcel.writeString(activationCode)
        parcel.writeString(howToGet)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BoughtStarGood> {
        override fun createFromParcel(parcel: Parcel): BoughtStarGood {
            // Fields are read back in write order. A null string fails the !! check, and an
            // unknown currency name makes Currency.valueOf throw.
            return BoughtStarGood(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                Currency.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BoughtStarGood?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoughtStarGood> = Creator()
    }

}
