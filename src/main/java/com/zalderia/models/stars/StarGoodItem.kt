/*
 * Holds one purchasable star good for the UI and lets it be passed between Android components as a
 * Parcel. writeToParcel flattens the fields in a fixed order, and the CREATOR companion rebuilds
 * the item by reading that same order back, so both sides must change together.
 */
package com.zalderia.models.stars

import android.os.Parcel
import android.os.Parcelable
import app.ui.adapters.Identifiable
import com.zalderia.staff.domain.models.stars.Currency

data class StarGoodItem(
    override val id: Int,
    val certificateId: String,
    val name: String,
    val price: Int,
    val currency: Currency,
    val imageUrl: String,
    val category: String,
    var isLimitExceeded: Boolean,
    var purchaseInterval: Int,
    var availableIn: Int
) : Identifiable, Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Each string read uses !!, so a
     * null in any string slot throws.
     */
    companion object CREATOR : Parcelable.Creator<StarGoodItem> {
        override fun createFromParcel(parcel: Parcel): StarGoodItem {
            return StarGoodItem(
                id = parcel.readInt(),
                certificateId = parcel.readString()!!,
                name = parcel.readString()!!,
                price = parcel.readInt(),
                currency = Currency.valueOf(parcel.readString()!!),
                imageUrl = parcel.readString()!!,
                category = parcel.readString()!!,
                isLimitExceeded = parcel.readInt() != 0,
                purchaseInterval = parcel.readInt(),
                availableIn = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<StarGoodItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeString(certificateId)
        writeString(name)
        writeInt(price)
        // Currency travels as its enum name, and Currency.valueOf throws if that name no longer
        // matches a constant.
        writeString(currency.name)
        writeString(imageUrl)
        writeString(category)
        // The Boolean is stored as an Int: true becomes 1, and createFromParcel turns any nonzero
        // value back into true.
        writeInt(if (isLimitExceeded) 1 else 0)
        writeInt(purchaseInterval)
        writeInt(availableIn)
    }
}
