/*
 * Describes an existing gift card for display, with a selection flag and the last digits of its
 * card number, and packs it into a Parcel so it can travel between Android components.
 */
package com.zalderia.staff.domain.models.giftcard

import android.os.Parcel
import android.os.Parcelable

data class GiftCard(
    var id: Long = -1,
    var phone: String = "",
    var date: String = "",
    var imageUrl: String? = null,
    var balance: String = "",
    var cardNum: String = "",
    var isSelected: Boolean = false
) : Parcelable {

    // Last five digits of the card number, or null when the number is too short to mask
    val lastCardNumber: String?
        get() = cardNum.takeIf { cardNum.length > CARD_MASK_NUMBER_COUNT }
            ?.substring(cardNum.length - 5, cardNum.length)

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(phone)
        writeString(date)
        writeString(imageUrl)
        writeString(balance)
        writeString(cardNum)
        // The flag is stored as 1 or 0 and restored by the != 0 test in createFromParcel.
        writeInt((if (isSelected) 1 else 0))
    }

    override fun describeContents() = 0

    companion object {
        /**
         * The length check is strict: a 7-character number such as 1234567 yields 34567, while a
         * number of exactly 5 characters yields null.
         */
        private const val CARD_MASK_NUMBER_COUNT = 5

        @JvmField
        val CREATOR: Parcelable.Creator<GiftCard> = object : Parcelable.Creator<GiftCard> {
            // imageUrl is the only field read without !!, matching its nullable type.
            override fun createFromParcel(source: Parcel): GiftCard =
                GiftCard(
                    id = source.readLong(),
                    phone = source.readString()!!,
                    date = source.readString()!!,
                    imageUrl = source.readString(),
                    balance = source.readString()!!,
                    cardNum = source.readString()!!,
                    isSelected = source.readInt() != 0
                )

            override fun newArray(size: Int): Array<GiftCard?> = arrayOfNulls(size)
        }
    }
}
