/*
 * Carries a draft id and an email address across an Android Parcel, writing and reading the two
 * strings in the same order. Both default to an empty string when not given.
 */
package com.zalderia.staff.domain.models.payment

import android.os.Parcel
import android.os.Parcelable

data class SendDraftEmailData(
    val draftId: String = "",
    val email: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(draftId)
        parcel.writeString(email)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<SendDraftEmailData> {
        /**
         * draftId is read first, matching the order in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): SendDraftEmailData = SendDraftEmailData(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<SendDraftEmailData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendDraftEmailData> = Creator()
    }
}
