/*
 * Packs a special offer's optional id, title and description into a Parcel and restores them
 * through CREATOR. Fields are read in the order writeToParcel wrote them.
 */
package com.zalderia.analytics.model

import android.os.Parcel
import android.os.Parcelable

data class SpecialOffersItemParams(
    val id: Long?,
    val title: String?,
    val description: String?
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpecialOffersItemParams> = ParcelCreator()
    }

    class ParcelCreator: Parcelable.Creator<SpecialOffersItemParams> {
        override fun createFromParcel(source: Parcel): SpecialOffersItemParams {
            return SpecialOffersItemParams(
                if (source.readInt() != 0) source.readLong() else null,
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<SpecialOffersItemParams?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        id?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        dest.writeString(title)
        dest.writeString(description)
    }
}
