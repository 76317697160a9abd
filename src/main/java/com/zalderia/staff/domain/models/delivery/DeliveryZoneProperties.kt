/*
 * Holds a zone's delivery time and minimum order sum as Ints that Android can pass through a
 * Parcel.
 */
package com.zalderia.staff.domain.models.delivery

import android.os.Parcel
import android.os.Parcelable

data class DeliveryZoneProperties(
	val deliveryTime: Int = 0,
	val minOrderSum: Int = 0,
) : Parcelable {

	override fun describeContents(): Int = 0

	/**
	 * Reads are positional, so createFromParcel must read the Ints in this same order.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.apply {
			writeInt(deliveryTime)
			writeInt(minOrderSum)
		}
	}

	class Creator : Parcelable.Creator<DeliveryZoneProperties> {
		override fun createFromParcel(parcel: Parcel) = DeliveryZoneProperties(
			parcel.readInt(),
			parcel.readInt()
		)

		override fun newArray(size: Int) = arrayOfNulls<DeliveryZoneProperties?>(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DeliveryZoneProperties> = Creator()
	}

}
