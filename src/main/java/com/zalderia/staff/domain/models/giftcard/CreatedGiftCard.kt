/*
 * Carries the result of creating a gift card (balance, link, image and congratulation text) and is
 * Parcelable so it can be passed between Android components.
 */
package com.zalderia.staff.domain.models.giftcard

import android.os.Parcel
import android.os.Parcelable

data class CreatedGiftCard(
    val balance: Double = 0.0,
    val url: String = "",
    val imageUrl: String = "",
    val congratulation: String = ""
) : Parcelable {

    /**
     * Field order here must match createFromParcel, because a Parcel is read back by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeDouble(balance)
        writeString(url)
        writeString(imageUrl)
        writeString(congratulation)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreatedGiftCard> = object : Parcelable.Creator<CreatedGiftCard> {
            // The !! reads rely on the strings having been written from non-null fields; a null
            // string in the parcel throws.
            override fun createFromParcel(source: Parcel): CreatedGiftCard =
                CreatedGiftCard(
                    source.readDouble(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )

            override fun newArray(size: Int): Array<CreatedGiftCard?> = arrayOfNulls(size)
        }
    }
}
