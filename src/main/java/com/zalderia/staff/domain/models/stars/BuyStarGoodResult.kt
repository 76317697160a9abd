/*
 * Carries the result of buying a good, including a phone number, as a Parcelable. Its writer and
 * Creator handle seven fields in one fixed order.
 */
package com.zalderia.staff.domain.models.stars

import android.os.Parcel
import android.os.Parcelable

data class BuyStarGoodResult(
    val phoneNumber: String,
    val id: String,
    val name: String,
    val imageUrl: String,
    val price: Int,
    val currency: Currency,
    val activationCode: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Field order here is the contract: createFromParcel reads the phone number first, then
        // the rest in exactly this sequence.
        parcel.writeString(phoneNumber)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeInt(price)
        parcel.writeString(currency.name)
        parcel.writeString(activationCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BuyStarGoodResult> {
        override fun createFromParcel(parcel: Parcel): BuyStarGoodResult {
            // Each !! throws if a string comes back null, and Currency.valueOf throws if the
            // stored name matches no constant.
            return BuyStarGoodResult(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                Currency.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BuyStarGoodResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BuyStarGoodResult> = Creator()
    }

}
