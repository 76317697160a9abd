/*
 * Holds what completing a draft returns (a message, confirmation code, cheque URL, status, and
 * optional nested draft and gift card results) and moves it through an Android Parcel.
 * writeToParcel and the parcel constructor must keep the same field order, because a Parcel hands
 * values back by position, not by name.
 */
package com.zalderia.staff.domain.models.payment

import android.os.Parcel
import android.os.Parcelable
import com.zalderia.staff.domain.models.giftcard.CreatedGiftCard

data class CompleteDraftResult (
    val message: String="",
    val confirmationCode: Int=0,
    val chequeUrl: String="",
    val status: Int=0,
    val draftResult: CreateDraftResult?=null,
    val giftCard: CreatedGiftCard?=null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        message = parcel.readString()!!,
        confirmationCode = parcel.readInt(),
        chequeUrl = parcel.readString()!!,
        status = parcel.readInt(),
        draftResult = if (parcel.readInt() == 0) null else CreateDraftResult.createFromParcel(
            parcel
        ),
        giftCard = if (parcel.readInt() == 0) null else CreatedGiftCard.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeInt(confirmationCode)
        parcel.writeString(chequeUrl)
        parcel.writeInt(status)
        // Each optional object is preceded by a 1 or 0 flag, so the reader knows whether the
        // nested fields follow; without the flag a null would shift every later read.
        if (draftResult == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            draftResult.writeToParcel(parcel, flags)
        }
        if (giftCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            giftCard.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompleteDraftResult> {
        override fun createFromParcel(parcel: Parcel): CompleteDraftResult {
            return CompleteDraftResult(parcel)
        }

        override fun newArray(size: Int): Array<CompleteDraftResult?> {
            return arrayOfNulls(size)
        }
    }
}
