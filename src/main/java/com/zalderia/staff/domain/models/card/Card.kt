/*
 * Holds a card lookup result: a response code and message plus the holder's details, balances and
 * card mask. Derived properties compute the bonus and the card's last digits. The predicates
 * compare the code with the companion constants. The card writes itself to a Parcel field by
 * field, and CREATOR rebuilds it by reading the same fields in the same order.
 */
package com.zalderia.staff.domain.models.card

import android.os.Parcel
import android.os.Parcelable

import kotlin.text.substringAfterLast

data class Card(
    var code: String = "0",
    var message: String = "",

    var cardNum: String = "",
    var phone: String = "",
    var id: Long = -1,
    var firstName: String = "",
    var lastName: String = "",
    var email: String = "",
    var balance: Double = 0.0,
    var amount: Double = 0.0,
    var stars: Double = 0.0,
    var starGoodsCount: Int = 0,
    var updateTime: Long = 0,
    var middleName: String = "",
    var birthDate: String = "",
    var cardMask: String = ""
) : Parcelable {

    /**
     * Difference of the two totals, e.g. amount 150.0 and balance 100.0 give 50.0; it goes
     * negative when balance exceeds amount.
     */
    val bonusAmount: Double
        get() = amount - balance
    
    /**
     * Takes the text after the last '*', so "****1234" gives "1234"; a mask with no '*' is
     * returned whole.
     */
    val lastCardNumber: String
        get() = cardMask.substringAfterLast("*")

    val prettyUpdateTime: String
        get() = ""

    /**
     * The default code is "0", so a freshly constructed Card counts as found until a response code
     * is assigned.
     */
    fun cardIsFound() = code == CODE_SUCCESS

    fun isNonUniqueCard() = code == CODE_NON_UNIQUE_RESULT

    /**
     * Only first name, phone and birth date are checked; last name and email may stay empty.
     */
    fun cardIsFilled() = firstName.isNotEmpty() && phone.isNotEmpty() && birthDate.isNotEmpty()

    override fun describeContents() = 0

    /**
     * Write order is a contract with createFromParcel: reordering, adding or removing a write here
     * without the matching read shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(message)
        out.writeString(cardNum)
        out.writeString(phone)
        out.writeLong(id)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(email)
        out.writeDouble(balance)
        out.writeDouble(amount)
        out.writeDouble(stars)
        out.writeInt(starGoodsCount)
        out.writeLong(updateTime)
        out.writeString(middleName)
        out.writeString(birthDate)
        out.writeString(cardMask)
    }

    companion object {
        const val CODE_SUCCESS = "0"
        const val CODE_NOT_FOUND = "3"
        const val CODE_NON_UNIQUE_RESULT = "10"

        @JvmField
        val CREATOR: Parcelable.Creator<Card> = object : Parcelable.Creator<Card> {
            // Reads must mirror writeToParcel's order. A null string read from the Parcel makes
            // the !! throw.
            override fun createFromParcel(parcel: Parcel) = Card(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Card?> = arrayOfNulls(size)
        }
    }
}
