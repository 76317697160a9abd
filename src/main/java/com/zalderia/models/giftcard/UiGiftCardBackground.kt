/*
 * Holds the UI copy of a gift card background (an id and an optional url), built from the domain
 * GiftCardBackground. It is parcelled as an int followed by a string, and CREATOR reads the fields
 * back in that same order.
 */
package com.zalderia.models.giftcard

import android.os.Parcel
import android.os.Parcelable

import com.zalderia.staff.domain.models.giftcard.GiftCardBackground

import app.ui.adapters.Identifiable

data class UiGiftCardBackground(
    override val id: Int,
    val url: String?
) : Identifiable, Parcelable {

    /**
     * Copies id and url field by field from the domain model.
     */
    constructor(giftCardBackground: GiftCardBackground) : this(
        id = giftCardBackground.id,
        url = giftCardBackground.url
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(id)
            // writeString accepts null, so a missing url comes back as null after the round trip.
            writeString(url)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UiGiftCardBackground> {
            override fun createFromParcel(parcel: Parcel): UiGiftCardBackground {
                // Named arguments are evaluated in the order written, so id is read before url, as
                // writeToParcel requires.
                return UiGiftCardBackground(
                    id = parcel.readInt(),
                    url = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UiGiftCardBackground?> {
                return arrayOfNulls(size)
            }
        }
    }
}
