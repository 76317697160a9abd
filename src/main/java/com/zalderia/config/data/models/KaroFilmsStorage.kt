/*
 * Stores the film-list settings that Gson reads from JSON: four optional URL strings plus
 * filmListBaseUrl, which is declared non-null. toKaroFilmsModel copies the values unchanged into
 * KaroFilms and keeps nulls as they are. The Parcelable methods write and read the five strings in
 * declaration order.
 */
package com.zalderia.config.data.models

import android.os.Parcel
import android.os.Parcelable
import app.config.KaroFilms
import com.google.gson.annotations.SerializedName

data class KaroFilmsStorage(
    @SerializedName("filmListURL")
    val filmListURL: String?,
    @SerializedName("imageURLprefix")
    val imageUrlPrefix: String?,
    @SerializedName("filmURLprefix")
    val filmUrlPrefix: String?,
    @SerializedName("filmListBaseUrl")
    val filmListBaseUrl: String,
    @SerializedName("filmListApiEndpoint")
    val filmListApiEndpoint: String?
) : Parcelable {
    fun toKaroFilmsModel() = KaroFilms(
        filmListURL = filmListURL,
        imageUrlPrefix = imageUrlPrefix,
        filmUrlPrefix = filmUrlPrefix,
        filmListBaseUrl = filmListBaseUrl,
        filmListApiEndpoint = filmListApiEndpoint
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This order must match createFromParcel string for string, because Parcel strings carry
        // no names.
        out.writeString(filmListURL)
        out.writeString(imageUrlPrefix)
        out.writeString(filmUrlPrefix)
        out.writeString(filmListBaseUrl)
        out.writeString(filmListApiEndpoint)
    }

    companion object CREATOR : Parcelable.Creator<KaroFilmsStorage> {
        /**
         * filmListBaseUrl is read with !!, so a parcel holding null in that fourth slot makes this
         * method throw instead of building the object.
         */
        override fun createFromParcel(parcel: Parcel): KaroFilmsStorage =
            KaroFilmsStorage(
                filmListURL = parcel.readString(),
                imageUrlPrefix = parcel.readString(),
                filmUrlPrefix = parcel.readString(),
                filmListBaseUrl = parcel.readString()!!,
                filmListApiEndpoint = parcel.readString()
            )

        override fun newArray(size: Int): Array<KaroFilmsStorage?> = arrayOfNulls(size)
    }
}
