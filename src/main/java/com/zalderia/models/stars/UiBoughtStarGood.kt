/*
 * Wraps a bought star good for display and parceling. The secondary constructor maps a domain
 * BoughtStarGood into these UI fields. writeToParcel and the CREATOR companion then carry the
 * fields across a Parcel in one shared, fixed order.
 */
package com.zalderia.models.stars

import android.os.Parcel
import android.os.Parcelable
import app.ui.adapters.Identifiable
import com.zalderia.staff.domain.models.stars.BoughtStarGood
import com.zalderia.staff.domain.models.stars.Currency

data class UiBoughtStarGood(
    override val id: Int,
    val name: String,
    val imageUrl: String,
    val price: Int,
    val currency: Currency,
    val activationCode: String,
    val howToGet: String
) : Parcelable, Identifiable {
    companion object CREATOR : Parcelable.Creator<UiBoughtStarGood> {
        override fun createFromParcel(parcel: Parcel): UiBoughtStarGood {
            // Mirrors writeToParcel field by field. Currency is rebuilt from its enum name, so
            // Currency.valueOf throws on an unknown name, and any null string fails at !!.
            return UiBoughtStarGood(
                id = parcel.readInt(),
                name = parcel.readString()!!,
                imageUrl = parcel.readString()!!,
                price = parcel.readInt(),
                currency = Currency.valueOf(parcel.readString()!!),
                activationCode = parcel.readString()!!,
                howToGet = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<UiBoughtStarGood?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The id is the hash code of the domain good's id, so equal domain ids always give the same
     * Int id for the adapter.
     */
    constructor(good: BoughtStarGood) : this(
        id = good.id.hashCode(),
        name = good.name,
        imageUrl = good.imageUrl,
        price = good.price,
        currency = good.currency,
        activationCode = good.activationCode,
        howToGet = good.howToGet
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeString(name)
        writeString(imageUrl)
        writeInt(price)
        writeString(currency.name)
        writeString(activationCode)
        writeString(howToGet)
    }
}
