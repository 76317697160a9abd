/*
 * Describes a delivery point and implements Parcelable by hand. writeToParcel writes the fields in
 * a fixed order, and CREATOR.createFromParcel reads them back in that same order. The address is
 * handed to Address's own parcel code. Each enum list is stored as a count followed by the
 * constant names.
 */
package com.zalderia.staff.domain.models.delivery

import android.os.Parcel
import android.os.Parcelable
import com.zalderia.staff.domain.models.place.Address

data class DeliveryPoint(
    val id: Long,
    val categoryId: Long,
    val networkId: Long,
    val address: Address,
    val title: String,
    val rating: Double,
    val phone: String,
    val images: List<String>,
    val pointType: List<PointType>,
    val deliveryTypes: List<DeliveryOrder.DeliveryType>,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeLong(id)
        out.writeLong(categoryId)
        out.writeLong(networkId)
        address.writeToParcel(out, i)
        out.writeString(title)
        out.writeDouble(rating)
        out.writeString(phone)
        out.writeStringList(images)
        out.writeInt(pointType.size)
        pointType.forEach { out.writeString(it.name) }
        out.writeInt(deliveryTypes.size)
        deliveryTypes.forEach { out.writeString(it.name) }
    }

    enum class PointType {
        FOOD, SERVICES;

        companion object {
            /**
             * Null becomes -1, so null or any index other than 0 or 1 gives null.
             */
            fun getByOrdinal(integer: Int?) = values().getOrNull(integer ?: -1)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeliveryPoint> {
        override fun createFromParcel(parcel: Parcel): DeliveryPoint {
            val id = parcel.readLong()
            val categoryId = parcel.readLong()
            val networkId = parcel.readLong()
            // The address is read from the same parcel, so it must consume exactly what
            // address.writeToParcel wrote before title is read.
            val address = Address.CREATOR.createFromParcel(parcel)
            val title = parcel.readString()
            val rating = parcel.readDouble()
            val phone = parcel.readString()
            val images = parcel.createStringArrayList()
            // Reads the count and then that many names, so a count of 2 reads two strings; valueOf
            // throws if a name matches no constant.
            val types1 = List(parcel.readInt()) { PointType.valueOf(parcel.readString()!!) }
            val types2 =
                List(parcel.readInt()) { DeliveryOrder.DeliveryType.valueOf(parcel.readString()!!) }
            return DeliveryPoint(
                id,
                categoryId,
                networkId,
                address,
                title!!,
                rating,
                phone!!,
                images!!,
                types1,
                types2
            )
        }

        override fun newArray(i: Int): Array<DeliveryPoint?> {
            return arrayOfNulls(i)
        }
    }
}
