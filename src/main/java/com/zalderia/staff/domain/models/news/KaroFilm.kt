/*
 * Holds a film entry whose defaults let it be built from only some fields, and packs it into a
 * Parcel for Android. writeToParcel writes four strings, a string list and an int, and CREATOR
 * reads them back in that same order.
 */
package com.zalderia.staff.domain.models.news

import android.os.Parcel
import android.os.Parcelable

data class KaroFilm(
    val id: String = "",
    val name: String = "",
    val description: String = "",
    val desktop: String = "",
    val genres: List<String> = listOf(),

    val ordering: Int = 0
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KaroFilm> = object : Parcelable.Creator<KaroFilm> {
            override fun createFromParcel(source: Parcel): KaroFilm {
                // Each !! depends on writeToParcel having written non-null values, which holds
                // because every string and list field of this class is non-null.
                return KaroFilm(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.createStringArrayList()!!,
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<KaroFilm?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(name)
            writeString(description)
            writeString(desktop)
            writeStringList(genres)
            writeInt(ordering)
        }
    }
}
