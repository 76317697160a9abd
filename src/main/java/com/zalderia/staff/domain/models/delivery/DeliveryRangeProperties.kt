/*
 * Carries a delivery window as two Dates and lets Android pass it through a Parcel, storing each
 * Date by Java serialization.
 */
package com.zalderia.staff.domain.models.delivery

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class DeliveryRangeProperties(
	val startTime: Date,
	val endTime: Date,
) : Parcelable {

	override fun describeContents(): Int = 0

	/**
	 * startTime is written before endTime, and createFromParcel reads them back in that order, so
	 * changing one side alone swaps the times.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.apply {
			writeSerializable(startTime)
			writeSerializable(endTime)
		}
	}

	class Creator : Parcelable.Creator<DeliveryRangeProperties> {
		override fun createFromParcel(parcel: Parcel) = DeliveryRangeProperties(
			parcel.readSerializable() as Date,
			parcel.readSerializable() as Date
		)

		override fun newArray(size: Int) = arrayOfNulls<DeliveryRangeProperties?>(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DeliveryRangeProperties> = Creator()
	}

}
