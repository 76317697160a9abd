/*
 * Holds a news or promotion entry with optional fields and moves it through a Parcel.
 * writeToParcel fixes the order of the fields and writes each nullable int as a presence flag
 * followed by the value. createFromParcel must read exactly that order. Type.convertCode turns
 * incoming text into the enum and falls back to NEWS.
 */
package com.zalderia.staff.domain.models.news

import android.os.Parcel
import android.os.Parcelable

data class NewsItem(
    val title: String = "",
    val content: String = "",
    val networkId: Int? = null,
    val priority: Int? = null,
    val points: List<String>? = null,
    val images: List<String>? = null,

    val type: Type = Type.NEWS,
    val thumbnail: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsItem> =
            object : Parcelable.Creator<NewsItem> {
                override fun createFromParcel(source: Parcel): NewsItem {

                    // Arguments are evaluated left to right, so each flag readInt runs before its
                    // value readInt. A flag of 0 leaves the value unread: a null networkId writes
                    // just 0, and a priority of 5 writes 1 then 5.
                    return NewsItem(
                        source.readString()!!,
                        source.readString()!!,
                        if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else source.readInt(),
                        source.createStringArrayList(),
                        source.createStringArrayList(),
                        Type.valueOf(source.readString()!!),
                        source.readString()
                    )

                }

                override fun newArray(size: Int): Array<NewsItem?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        with(out) {

            writeString(title)
            writeString(content)

            // A leading 0/1 flag marks whether the nullable value follows
            if ((networkId == null)) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(networkId)
            }

            if ((priority == null)) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(priority)
            }

            writeStringList(points)
            writeStringList(images)
            // The enum is stored by name so that Type.valueOf finds an exact match on read.
            writeString(type.name)
            writeString(thumbnail)

        }

    }

    enum class Type {
        NEWS, PROMOTION;

        companion object {
            /**
             * Matching ignores case, so "promotion" gives PROMOTION, while null or unrecognised
             * codes give NEWS.
             */
            fun convertCode(code: String?): Type {
                return (values().find { it.name.equals(code, ignoreCase = true) } ?: NEWS)
            }
        }
    }

}
