/*
 * Holds two domain strings from JSON, where only the second may be null, and converts them to the
 * UniversalLinkDomains model or copies them through a Parcel.
 */
package com.zalderia.config.data.models

import android.os.Parcel
import android.os.Parcelable
import app.config.UniversalLinkDomains
import com.google.gson.annotations.SerializedName

internal data class UniversalLinkDomainsStorage(
    @SerializedName("domain1") private val domain1: String,
    @SerializedName("domain2") private val domain2: String?,
) : Parcelable {

    fun toUniversalLinkDomains(): UniversalLinkDomains {
        return UniversalLinkDomains(
            domain1 = domain1,
            domain2 = domain2.orEmpty()
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(domain1)
        writeString(domain2)
    }

    companion object CREATOR : Parcelable.Creator<UniversalLinkDomainsStorage> {
        override fun createFromParcel(parcel: Parcel): UniversalLinkDomainsStorage = with(parcel) {
            return UniversalLinkDomainsStorage(
                domain1 = readString()!!,
                domain2 = readString()
            )
        }

        override fun newArray(size: Int): Array<UniversalLinkDomainsStorage?> = arrayOfNulls(size)
    }
}
