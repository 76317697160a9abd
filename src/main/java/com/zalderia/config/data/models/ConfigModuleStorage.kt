/*
 * Describes one configured module as parsed from JSON: a required id plus an optional title, link
 * and menu icon names. It maps this to the domain ConfigModules. It parcels as five strings in
 * declaration order, and the creator reads them back in that same order.
 */
package com.zalderia.config.data.models

import android.os.Parcel
import android.os.Parcelable
import app.config.ConfigModules
import com.google.gson.annotations.SerializedName

internal data class ConfigModuleStorage(
    @SerializedName("id")
    private val id: String,
    @SerializedName("text")
    private val title: String?,
    @SerializedName("link")
    private val link: String?,
    @SerializedName("bottomMenuIconName")
    private val bottomMenuIconName: String?,
    @SerializedName("moreMenuIconName")
    private val moreMenuIconName: String?,
) : Parcelable {
    /**
     * A missing title becomes an empty string in the domain model, while link and the icon names
     * stay null.
     */
    fun toDomainModule(): ConfigModules = ConfigModules(
        moduleId = id,
        title = title.orEmpty(),
        link = link,
        bottomMenuIconName = bottomMenuIconName,
        moreMenuIconName = moreMenuIconName,
    )

    override fun describeContents(): Int = 0

    /**
     * writeString accepts null, so the optional fields need no presence flag, and readString
     * returns null for them again.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(link)
        out.writeString(bottomMenuIconName)
        out.writeString(moreMenuIconName)
    }

    class ConfigModuleStorageParcelCreator: Parcelable.Creator<ConfigModuleStorage> {
        /**
         * Only the id gets a non-null assertion, matching the fact that it is always written from
         * a non-null value.
         */
        override fun createFromParcel(parcel: Parcel): ConfigModuleStorage {
            return ConfigModuleStorage(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ConfigModuleStorage?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigModuleStorage> = ConfigModuleStorageParcelCreator()
    }
}
