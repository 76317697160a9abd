/*
 * Carries a category's id, title and priority so Android can pass it between components as a
 * Parcel. writeToParcel and CREATOR must agree on the order of the fields.
 */
package com.zalderia.staff.domain.models.brinovex

import android.os.Parcel
import android.os.Parcelable

data class RalneLorCategory(val id: Long, val title: String, val priority: Int) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RalneLorCategory> = object : Parcelable.Creator<RalneLorCategory> {
            // Reads the fields in the same order writeToParcel writes them: long, then string,
            // then int. Reordering either side shifts every later value.
            override fun createFromParcel(source: Parcel): RalneLorCategory {
                return RalneLorCategory(
                    source.readLong(),
                    source.readString()!!,
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<RalneLorCategory?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(id)
            writeString(title)
            writeInt(priority)
        }
    }
}
