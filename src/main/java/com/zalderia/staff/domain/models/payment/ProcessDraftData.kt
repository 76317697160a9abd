/*
 * Carries the data needed to process a created draft and parcels every field in declaration order.
 * The Parcel constructor must read back the same sequence.
 */
package com.zalderia.staff.domain.models.payment

import android.os.Parcel
import android.os.Parcelable

data class ProcessDraftData(
    val draftId: Long = -1,
    val paymentToken: String = "",
    val bindCard: Boolean = false,
    val email: String = "",
    val congratulation: String? = null,
    val receiverPhone: String? = null,
    val imageUrl: String? = null,
    val tariffId: Long? = null,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                parcel.readLong()
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(draftId)
            writeString(paymentToken)
            writeInt(if (bindCard) 1 else 0)
            writeString(email)
            writeString(congratulation)
            writeString(receiverPhone)
            writeString(imageUrl)
            if (tariffId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(tariffId)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProcessDraftData> {
        override fun createFromParcel(parcel: Parcel): ProcessDraftData {
            return ProcessDraftData(parcel)
        }

        override fun newArray(size: Int): Array<ProcessDraftData?> {
            return arrayOfNulls(size)
        }
    }

}
