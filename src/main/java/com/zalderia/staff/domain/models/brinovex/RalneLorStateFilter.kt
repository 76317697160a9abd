/*
 * Wraps a single category title as a Parcelable filter so it can be carried in Android bundles.
 * createFromParcel reads back only the one string that writeToParcel writes.
 */
package com.zalderia.staff.domain.models.brinovex

import android.os.Parcel
import android.os.Parcelable

data class RalneLorStateFilter(val titleCategory: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RalneLorStateFilter> = object : Parcelable.Creator<RalneLorStateFilter> {
            override fun createFromParcel(source: Parcel): RalneLorStateFilter {
                // The !! holds for parcels written by writeToParcel because titleCategory is
                // non-null when written.
                return RalneLorStateFilter(source.readString()!!)
            }

            override fun newArray(size: Int): Array<RalneLorStateFilter?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(titleCategory)
        }
    }
}
