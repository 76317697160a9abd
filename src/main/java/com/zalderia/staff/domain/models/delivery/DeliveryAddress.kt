/*
 * Holds a delivery address and makes it Parcelable by hand, so it can be passed in an Android
 * Bundle or Intent. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order, because a Parcel is read back sequentially.
 */
package com.zalderia.staff.domain.models.delivery

import android.os.Parcel
import android.os.Parcelable

data class DeliveryAddress(
    val id: Long? = null,
    val city: String = "",
    val location: String = "",
    val entrance: String = "",
    val floor: String = "",
    val apartment: String = "",
    val code: String = "",
    val coordinates: List<String> = listOf()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 1 or 0 marks whether the nullable id follows, since a plain long cannot encode
        // null.
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } ?: parcel.writeInt(0)
        parcel.apply {
            writeString(city)
            writeString(location)
            writeString(entrance)
            writeString(floor)
            writeString(apartment)
            writeString(code)
            writeStringList(coordinates)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryAddress> {
        override fun createFromParcel(parcel: Parcel): DeliveryAddress {
            // Reads fields back in write order; each !! throws if a string or list slot comes back
            // null.
            return DeliveryAddress(
                if (parcel.readInt()==0) null else parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<DeliveryAddress?> {
            return arrayOfNulls(size)
        }
    }
}
