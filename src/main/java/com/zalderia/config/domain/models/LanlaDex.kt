/*
 * Holds an id, an attribute, two flags, Russian and English titles and option lists, and two type
 * strings, and copies them through a Parcel in one fixed order.
 */
package com.zalderia.config.domain.models

import android.os.Parcel
import android.os.Parcelable

public data class LanlaDex(
    val id: Long,
    val attribute: String,
    val required: Boolean,
    val mutable: Boolean,
    val titleRu: String,
    val titleEng: String,
    val viewType: String,
    val inputType: String,
    val optionsRu: List<String>,
    val optionsEng: List<String>,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeLong(id)
        writeString(attribute)
        // Booleans go out as ints: compareTo(false) gives 1 for true and 0 for false, and the
        // reader turns any non-zero int back into true.
        writeInt(required.compareTo(false))
        writeInt(mutable.compareTo(false))
        writeString(titleRu)
        writeString(titleEng)
        writeString(viewType)
        writeString(inputType)
        writeStringList(optionsRu)
        writeStringList(optionsEng)
    }

    companion object CREATOR : Parcelable.Creator<LanlaDex> {
        override fun createFromParcel(parcel: Parcel): LanlaDex = with(parcel) {
            // Each non-null assertion throws if its value arrives as null, so every string and
            // both lists must be present.
            return LanlaDex(
                id = readLong(),
                attribute = readString()!!,
                required = readInt() != 0,
                mutable = readInt() != 0,
                titleRu = readString()!!,
                titleEng = readString()!!,
                viewType = readString()!!,
                inputType = readString()!!,
                optionsRu = createStringArrayList()!!,
                optionsEng = createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<LanlaDex?> = arrayOfNulls(size)
    }
}
