/*
 * Wraps a single response-type string so it can cross an Android Parcel. The writer and the
 * Creator each handle only that one string.
 */
package com.zalderia.staff.domain.models.payment

import android.os.Parcel
import android.os.Parcelable

data class SendDraftEmailResult(
    val responseType: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(responseType)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<SendDraftEmailResult> {
        /**
         * The !! holds as long as writeToParcel is the only writer, since responseType is a
         * non-null String.
         */
        override fun createFromParcel(parcel: Parcel): SendDraftEmailResult = SendDraftEmailResult(
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<SendDraftEmailResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendDraftEmailResult> = Creator()
    }
}
