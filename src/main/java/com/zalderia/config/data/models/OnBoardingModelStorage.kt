/*
 * Carries one onboarding title and text read by Gson from JSON. It converts them to
 * OnBoardingModel with nulls turned into empty strings, and it parcels the two strings as title
 * then text, the order in which createFromParcel reads them.
 */
package com.zalderia.config.data.models

import android.os.Parcel
import android.os.Parcelable
import app.config.OnBoardingModel
import com.google.gson.annotations.SerializedName

data class OnBoardingModelStorage(
    @SerializedName("title")
    val title: String?,
    @SerializedName("text")
    val text: String?
) : Parcelable {
    fun toOnBoardingModel() = OnBoardingModel(
        title = title ?: "",
        text = text ?: "",
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Swapping these two writes without changing createFromParcel would show the text as the
        // title.
        out.writeString(title)
        out.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<OnBoardingModelStorage> {
        override fun createFromParcel(parcel: Parcel): OnBoardingModelStorage =
            OnBoardingModelStorage(
                title = parcel.readString(),
                text = parcel.readString()
            )

        override fun newArray(size: Int): Array<OnBoardingModelStorage?> = arrayOfNulls(size)
    }
}
