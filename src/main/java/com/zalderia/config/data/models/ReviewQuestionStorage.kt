/*
 * Carries a review question parsed from JSON, maps it to the ReviewQuestion domain type, and
 * serialises it through a Parcel. Only the id is flagged for presence. The four strings rely on
 * writeString's own null handling, and the reader consumes them in the same order.
 */
package com.zalderia.config.data.models

import android.os.Parcel
import android.os.Parcelable
import com.zalderia.config.domain.models.ReviewQuestion
import com.google.gson.annotations.SerializedName

data class ReviewQuestionStorage(
    @SerializedName("id")
    private val id: Int?,
    @SerializedName("key")
    private val key: String?,
    @SerializedName("iconName")
    private val iconName: String?,
    @SerializedName("question_ru")
    private val questionRu: String?,
    @SerializedName("question_eng")
    private val questionEng: String?,
) : Parcelable {

    /**
     * A missing id becomes -1 and missing strings become empty, while iconName is handed as-is,
     * possibly null, to ReviewQuestionIcon.fromValue.
     */
    fun toDomain() = ReviewQuestion(
        id = id ?: -1,
        key = key.orEmpty(),
        iconName = ReviewQuestion.ReviewQuestionIcon.fromValue(iconName),
        questionRu = questionRu.orEmpty(),
        questionEng = questionEng.orEmpty(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id is preceded by 0 for null or 1 for a present value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(key)
        parcel.writeString(iconName)
        parcel.writeString(questionRu)
        parcel.writeString(questionEng)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReviewQuestionStorage> {
        override fun createFromParcel(parcel: Parcel): ReviewQuestionStorage {
            // Reading into locals one per line fixes the order to flag, id if flagged, key,
            // iconName, questionRu, questionEng, which matches writeToParcel.
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val key = parcel.readString()
            val iconName = parcel.readString()
            val questionRu = parcel.readString()
            val questionEng = parcel.readString()
            return ReviewQuestionStorage(
                id = id,
                key = key,
                iconName = iconName,
                questionRu = questionRu,
                questionEng = questionEng,
            )
        }

        override fun newArray(size: Int): Array<ReviewQuestionStorage?> = arrayOfNulls(size)
    }

}
