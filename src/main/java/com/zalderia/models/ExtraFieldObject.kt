/*
 * Holds a pair of lists mapped by Gson and is also Parcelable, with the parcel code written by
 * hand. writeToParcel writes each list as a count followed by its items, and CREATOR reads them
 * back in the same order. Writer and reader must stay in step, since any change in order on one
 * side shifts every later read.
 */
package com.zalderia.models

import android.os.Parcel
import android.os.Parcelable

import com.zalderia.config.domain.models.LanlaDex
import com.zalderia.staff.domain.models.lanladex.ExtraField

import com.google.gson.annotations.SerializedName

data class ExtraFieldObject(
    @field:SerializedName("extraFieldList")
    val extraFieldList: List<LanlaDex> = emptyList(),

    @field:SerializedName("extraFieldDataList")
    val extraFieldDataList: List<ExtraField> = emptyList()
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The size goes before the items so the reader knows how many readParcelable calls to
        // make. For example, two LanlaDex items and one ExtraField give int 2, two parcelables,
        // int 1, one parcelable.
        out.writeInt(extraFieldList.size)
        for (item in extraFieldList) {
            out.writeParcelable(item, flags)
        }
        out.writeInt(extraFieldDataList.size)
        for (item in extraFieldDataList) {
            out.writeParcelable(item, flags)
        }
    }

    /**
     * No file descriptors are carried, so no content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExtraFieldObject> {
            // Read items are passed on as they are, without null checks.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): ExtraFieldObject {
                val count1 = parcel.readInt()
                val extraFieldList = (0 until count1).map {
                    // ExtraFieldObject's class loader is used to resolve the concrete item classes
                    // stored in the parcel.
                    parcel.readParcelable<LanlaDex>(ExtraFieldObject::class.java.classLoader)
                } as List<LanlaDex>

                // Read only after all the first list's items, matching the order used in
                // writeToParcel.
                val count2 = parcel.readInt()
                val extraFieldDataList = (0 until count2).map {
                    parcel.readParcelable<ExtraField>(ExtraFieldObject::class.java.classLoader)
                } as List<ExtraField>
                return ExtraFieldObject(extraFieldList, extraFieldDataList)
            }

            override fun newArray(size: Int): Array<ExtraFieldObject?> {
                return arrayOfNulls(size)
            }
        }
    }
}
