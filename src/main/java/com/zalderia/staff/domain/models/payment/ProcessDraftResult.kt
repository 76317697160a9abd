/*
 * Packs the result of processing a draft into an Android Parcel and rebuilds it from one.
 * writeToParcel and Creator.createFromParcel must keep the same field order: message,
 * confirmationCode, chequeUrl, formUrl, then a presence flag and the optional gift card.
 */
package com.zalderia.staff.domain.models.payment

import android.os.Parcel
import android.os.Parcelable
import com.zalderia.staff.domain.models.giftcard.CreatedGiftCard

data class ProcessDraftResult(
    val message: String = "",
    val confirmationCode: Int = 0,
    val chequeUrl: String = "",
    val formUrl: String = "",
    val giftCard: CreatedGiftCard? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeInt(confirmationCode)
        parcel.writeString(chequeUrl)
        parcel.writeString(formUrl)
        // Writes 1 followed by the gift card's own fields, or only 0 for null. The reader checks
        // that int before calling CreatedGiftCard.CREATOR, so the flag must come first.
        giftCard?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ProcessDraftResult> {
        override fun createFromParcel(parcel: Parcel): ProcessDraftResult = ProcessDraftResult(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else CreatedGiftCard.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ProcessDraftResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProcessDraftResult> = Creator()
    }
}
