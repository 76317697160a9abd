/*
 * Keeps the two screen names from JSON as raw nullable strings and resolves them into TargetScreen
 * values only on conversion; a Parcel round trip writes and reads both strings in the same order.
 */
package com.zalderia.config.data.models

import android.os.Parcel
import android.os.Parcelable
import com.zalderia.config.domain.models.TargetScreens
import com.zalderia.config.domain.models.TargetScreens.TargetScreen
import com.google.gson.annotations.SerializedName

internal data class TargetScreensStorage(
    @SerializedName("bonusCard") private val bonusCard: String?,
    @SerializedName("giftCard") private val giftCard: String?,
) : Parcelable {

    /**
     * Names match case-insensitively, so "qrcode" gives QRCODE, while null or an unmatched name
     * such as "other" gives null.
     */
    fun toTargetScreens(): TargetScreens = TargetScreens(
        bonusCard = TargetScreen.findByName(bonusCard),
        giftCard = TargetScreen.findByName(giftCard)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(bonusCard)
        writeString(giftCard)
    }

    companion object CREATOR : Parcelable.Creator<TargetScreensStorage> {
        override fun createFromParcel(parcel: Parcel): TargetScreensStorage = with(parcel) {
            return TargetScreensStorage(
                bonusCard = readString(),
                giftCard = readString()
            )
        }

        override fun newArray(size: Int): Array<TargetScreensStorage?> = arrayOfNulls(size)
    }
}
