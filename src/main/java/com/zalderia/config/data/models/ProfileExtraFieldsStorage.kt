package com.zalderia.config.data.models

import android.os.Parcel
import android.os.Parcelable
import com.zalderia.config.domain.models.LanlaDex
import com.google.gson.annotations.SerializedName

data class ProfileExtraFieldsStorage(
    @SerializedName("id")
    private val id: Long?,
    @SerializedName("attribute")
    private val attribute: String?,
    @SerializedName("required")
    private val required: Boolean?,
    @SerializedName("mutable")
    private val mutable: Boolean?,
    @SerializedName("title_ru")
    private val titleRu: String?,
    @SerializedName("title_eng")
    private val titleEng: String?,
    @SerializedName("view_type")
    private val viewType: String?,
    @SerializedName("input_type")
    private val inputType: String?,
    @SerializedName("options_ru")
    private val optionsRu: List<String>?,
    @SerializedName("options_eng")
    private val optionsEng: List<String>?,
) : Parcelable {

    /**
     * For example, JSON with only attribute set maps to id -1, required and mutable false, and
     * empty titles and options.
     */
    fun toDomain() = LanlaDex(
        id = id ?: -1L,
        attribute = attribute.orEmpty(),
        required = required ?: false,
        mutable = mutable ?: false,
        titleRu = titleRu.orEmpty(),
        titleEng = titleEng.orEmpty(),
        viewType = viewType.orEmpty(),
        inputType = inputType.orEmpty(),
        optionsRu = optionsRu ?: listOf(),
        optionsEng = optionsEng ?: listOf()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by 0 for null or 1 for a present value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(attribute)
        if (required == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans go out as ints, so a present true is the pair 1, 1, a present false is 1,
            // 0, and a null is 0 alone.
            parcel.writeInt(if (required) 1 else 0)
        }
        if (mutable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (mutable) 1 else 0)
        }
        parcel.writeString(titleRu)
        parcel.writeString(titleEng)
        parcel.writeString(viewType)
        parcel.writeString(inputType)
        // Android's list writer stores its own length and writes a null list as a negative length,
        // so createStringArrayList reads it back as null.
        parcel.writeStringList(optionsRu)
        parcel.writeStringList(optionsEng)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProfileExtraFieldsStorage> {
        override fun createFromParcel(parcel: Parcel): ProfileExtraFieldsStorage = with(parcel) {
            // Named arguments are evaluated in source order, so each readInt flag is consumed
            // before the value it guards. With flag 0, the value read is skipped entirely.
            ProfileExtraFieldsStorage(
                id = if (readInt() == 0) null else readLong(),
                attribute = readString(),
                required = if (readInt() == 0) null else readInt() != 0,
                mutable = if (readInt() == 0) null else readInt() != 0,
                titleRu = readString(),
                titleEng = readString(),
                viewType = readString(),
                inputType = readString(),
                optionsRu = createStringArrayList(),
                optionsEng = createStringArrayList(),
            )
        }

        override fun newArray(size: Int): Array<ProfileExtraFieldsStorage?> = arrayOfNulls(size)
    }
}
