/*
 * Wraps three integer tariff values parsed by Gson, copies them unchanged into the ParkingTariffs
 * domain type, and writes them to a Parcel as three plain ints.
 */
package com.zalderia.config.data.models

import android.os.Parcel
import android.os.Parcelable
import app.config.ParkingTariffs
import com.google.gson.annotations.SerializedName

data class ParkingTariffsStorage(
    @SerializedName("cost")
    private val cost: Int,
    @SerializedName("timeInterval")
    private val timeInterval: Int,
    @SerializedName("maxCount")
    private val maxCount: Int,
) : Parcelable {

    fun toDomain() = ParkingTariffs(
        cost = cost,
        timeInterval = timeInterval,
        maxCount = maxCount
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cost)
        parcel.writeInt(timeInterval)
        parcel.writeInt(maxCount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ParkingTariffsStorage> {

        override fun createFromParcel(parcel: Parcel): ParkingTariffsStorage {
            // Arguments are evaluated left to right, so the three reads land in cost, timeInterval
            // and maxCount in the order writeToParcel wrote them. Changing the write order alone
            // would silently swap values.
            return ParkingTariffsStorage(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<ParkingTariffsStorage?> = arrayOfNulls(size)
    }
}
