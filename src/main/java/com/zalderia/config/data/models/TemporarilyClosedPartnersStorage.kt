/*
 * Carries a title and a text in two languages from JSON, turns them into the
 * TemporarilyClosedPartners model, and copies them through a Parcel with nulls kept as nulls.
 */
package com.zalderia.config.data.models

import android.os.Parcel
import android.os.Parcelable
import app.config.TemporarilyClosedPartners
import com.google.gson.annotations.SerializedName

internal data class TemporarilyClosedPartnersStorage(
    @SerializedName("titleRu") private val titleRu: String?,
    @SerializedName("titleEng") private val titleEng: String?,
    @SerializedName("textRu") private val textRu: String?,
    @SerializedName("textEng") private val textEng: String?,
) : Parcelable {

    /**
     * Any missing string becomes empty here, so the model never receives null; a null titleEng,
     * for example, reaches the model as an empty string.
     */
    fun toTemporarilyClosedPartners(): TemporarilyClosedPartners {
        return TemporarilyClosedPartners(
            titleRu = titleRu.orEmpty(),
            titleEng = titleEng.orEmpty(),
            textRu = textRu.orEmpty(),
            textEng = textEng.orEmpty()
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(titleRu)
        writeString(titleEng)
        writeString(textRu)
        writeString(textEng)
    }

    companion object CREATOR : Parcelable.Creator<TemporarilyClosedPartnersStorage> {
        /**
         * The four reads follow the same order as writeToParcel; swapping either side would put
         * Russian text into English fields.
         */
        override fun createFromParcel(parcel: Parcel): TemporarilyClosedPartnersStorage = with(parcel) {
            return TemporarilyClosedPartnersStorage(
                titleRu = readString(),
                titleEng = readString(),
                textRu = readString(),
                textEng = readString()
            )
        }

        override fun newArray(size: Int): Array<TemporarilyClosedPartnersStorage?> = arrayOfNulls(size)
    }
}
