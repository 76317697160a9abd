/*
 * Holds a titled list of arbitrary Parcelable items for the main screen, mapped by Gson from
 * "title" and "dataList". It is parcelled by hand as the title, then the count, then each item.
 * writeParcelable records each item's class, which lets a mixed list be rebuilt item by item.
 */
package com.zalderia.models.mainscreen

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MainScreenItemModel(
    @field:SerializedName("title")
    val title: String = "",

    @field:SerializedName("dataList")
    val data: List<Parcelable> = emptyList()
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The title is non-null here, so the !! on readString holds for parcels written by this
        // class.
        out.writeString(title)

        out.writeInt(data.size)
        for (item in data) {
            out.writeParcelable(item, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MainScreenItemModel> {
            // Read items are passed on as they are, without null checks.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): MainScreenItemModel {
                val title = parcel.readString()!!
                // The count read here sets how many items are read back, as the count written
                // before the items in writeToParcel.
                val count = parcel.readInt()
                val data = (0 until count).map {
                    // Each item's concrete class is resolved through MainScreenItemModel's class
                    // loader.
                    parcel.readParcelable<Parcelable>(MainScreenItemModel::class.java.classLoader)
                } as List<Parcelable>
                return MainScreenItemModel(title, data)
            }

            override fun newArray(size: Int): Array<MainScreenItemModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
