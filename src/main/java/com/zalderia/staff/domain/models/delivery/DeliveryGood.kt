/*
 * Holds one delivery product with its pricing and lets it be passed between Android components as
 * a Parcel. writeToParcel writes the fields in declaration order, and Creator.createFromParcel
 * reads them back in exactly that order, so the two methods must always change together.
 */
package com.zalderia.staff.domain.models.delivery

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

data class DeliveryGood(
    val id: String = "",
    val _id: String = "",
    val name: String = "",
    val weight: String?,
    val imageUrl: String = "",
    val description: String = "",
    val categories: String = "",
    val categoriesId: String = "",
    val price: BigDecimal = BigDecimal.ZERO,
    val oldPrice: BigDecimal?,
    val discount: BigDecimal?,
    val discountPercent: Double?,
    val duration: String?,
    val limitation: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(_id)
        out.writeString(name)
        out.writeString(weight)
        out.writeString(imageUrl)
        out.writeString(description)
        out.writeString(categories)
        out.writeString(categoriesId)
        // BigDecimal values go through Java serialization. A null oldPrice or discount is written
        // as null and comes back null through the nullable casts.
        out.writeSerializable(price)
        out.writeSerializable(oldPrice)
        out.writeSerializable(discount)
        // A leading flag marks whether the optional discount percent follows
        if (discountPercent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(discountPercent)
        }
        out.writeString(duration)
        out.writeString(limitation)
    }

    class Creator : Parcelable.Creator<DeliveryGood> {
        override fun createFromParcel(parcel: Parcel): DeliveryGood {
            // Arguments are matched by position to the write order. The !! reads rely on those
            // strings having been written from non-null properties, while weight, duration and
            // limitation may be null.
            return DeliveryGood(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString(),
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readSerializable() as BigDecimal, parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                if (parcel.readInt() == 0) {
                    // A 0 flag means no double follows, so the next read goes straight to
                    // duration.
                    null
                } else {
                    parcel.readDouble()
                },
                parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<DeliveryGood?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryGood> = Creator()
    }
}
