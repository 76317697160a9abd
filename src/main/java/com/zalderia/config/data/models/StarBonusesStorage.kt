/*
 * Holds two Double bonus values read from JSON by Gson, converts them to the StarBonuses model,
 * and copies them through a Parcel, where writeToParcel and createFromParcel must keep the same
 * field order.
 */
package com.zalderia.config.data.models

import android.os.Parcel
import android.os.Parcelable
import app.config.StarBonuses
import com.google.gson.annotations.SerializedName

internal data class StarBonusesStorage(
    @SerializedName("forExtraFields") val forExtraFields: Double,
    @SerializedName("forExtraPayment") val forExtraPayment: Double,
) : Parcelable {

    fun toStarBonuses(): StarBonuses {
        return StarBonuses(
            forExtraFields = forExtraFields,
            forExtraPayment = forExtraPayment
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeDouble(forExtraFields)
        writeDouble(forExtraPayment)
    }

    companion object CREATOR : Parcelable.Creator<StarBonusesStorage> {
        /**
         * Reads must follow the write order, forExtraFields first and then forExtraPayment,
         * because a Parcel carries no field names.
         */
        override fun createFromParcel(parcel: Parcel): StarBonusesStorage = with(parcel) {
            return StarBonusesStorage(
                forExtraFields = readDouble(),
                forExtraPayment = readDouble()
            )
        }

        override fun newArray(size: Int): Array<StarBonusesStorage?> = arrayOfNulls(size)
    }
}
