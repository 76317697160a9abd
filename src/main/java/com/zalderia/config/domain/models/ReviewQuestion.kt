/*
 * Models a review question with an id, a key, an icon and text in two languages, and copies it
 * through a Parcel; the icon travels as its enum constant name, not its value string.
 */
package com.zalderia.config.domain.models

import android.os.Parcel
import android.os.Parcelable

public data class ReviewQuestion(
    val id: Int,
    val key: String,
    val iconName: ReviewQuestionIcon,
    val questionRu: String,
    val questionEng: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        writeString(key)
        writeString(iconName.name)
        writeString(questionRu)
        writeString(questionEng)
    }

    /**
     * Each icon pairs a constant with the string key that fromValue matches against.
     */
    public enum class ReviewQuestionIcon(public val value: String) {
        DISH("review-food"),
        ASSORTMENT("review-menu"),
        WAITER("review-waiter"),
        MOBILE_APP("review-app"),
        UNKNOWN("");

        public companion object {
            // Falls back to UNKNOWN when no icon matches the given key
            public fun fromValue(value: String?): ReviewQuestionIcon {
                // Matching ignores case against the value string, so "REVIEW-APP" gives
                // MOBILE_APP.
                return values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
            }
        }
    }

    public companion object CREATOR : Parcelable.Creator<ReviewQuestion> {
        override fun createFromParcel(parcel: Parcel): ReviewQuestion = with(parcel) {
            return ReviewQuestion(
                id = readInt(),
                key = readString()!!,
                iconName = ReviewQuestionIcon.valueOf(readString()!!),
                questionRu = readString()!!,
                questionEng = readString()!!
            )
        }

        override fun newArray(size: Int): Array<ReviewQuestion?> = arrayOfNulls(size)
    }
}
