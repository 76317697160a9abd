/*
 * Holds the input for a gift card being created, starting at a default amount of 3000, and is
 * Parcelable so it can be passed between Android components.
 */
package com.zalderia.staff.domain.models.giftcard

import android.os.Parcel
import android.os.Parcelable

data class CreatingGiftCard(
    val amount: Int = INITIAL_AMOUNT,
    val phone: String = "",
    val congratulation: String = "",
    val backgroundUrl: String = "",
) : Parcelable {

    /**
     * Written in the same order that createFromParcel reads them; reordering either side corrupts
     * the restored card.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(amount)
        writeString(phone)
        writeString(congratulation)
        writeString(backgroundUrl)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * Default amount used when no amount is given.
         */
        const val INITIAL_AMOUNT = 3000

        @JvmField
        val CREATOR: Parcelable.Creator<CreatingGiftCard> = object : Parcelable.Creator<CreatingGiftCard> {
            override fun createFromParcel(source: Parcel): CreatingGiftCard =
                CreatingGiftCard(
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )

            override fun newArray(size: Int): Array<CreatingGiftCard?> = arrayOfNulls(size)
        }
    }
}
