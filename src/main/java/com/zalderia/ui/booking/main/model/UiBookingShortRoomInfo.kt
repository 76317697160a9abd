/*
 * Holds a room's id, image URL, name and optional current and previous prices, and lets Android
 * pass the room through a Parcel. writeToParcel writes the fields in a fixed order. Each nullable
 * price is preceded by an int flag. ParcelCreator reads the fields back in that same order, so the
 * two must change together. equals, hashCode and toString cover all five fields, id included,
 * although no getter exposes the id.
 */
package com.zalderia.ui.booking.main.model

import android.os.Parcel
import android.os.Parcelable

class UiBookingShortRoomInfo(
	private val id: Int,
	private val imageUrl: String?,
	private val roomName: String,
	private val price: Double?,
	private val oldPrice: Double?
) : Parcelable {

	fun getPrice(): Double? = price

	fun getOldPrice(): Double? = oldPrice

	fun getImageUrl(): String? = imageUrl

	fun getRoomName(): String = roomName

	/**
	 * Creates [UiBookingShortRoomInfo] instances from a [Parcel].
	 */
	class ParcelCreator : Parcelable.Creator<UiBookingShortRoomInfo> {
		/**
		 * Reads must mirror writeToParcel's order exactly; the non-null assertion on roomName
		 * holds because writeToParcel always writes the non-null roomName.
		 */
		override fun createFromParcel(`in`: Parcel) =
			UiBookingShortRoomInfo(
				`in`.readInt(),
				`in`.readString(),
				`in`.readString()!!,
				if (`in`.readInt() == 0) null else `in`.readDouble(),
				if (`in`.readInt() == 0) null else `in`.readDouble()
			)

		override fun newArray(size: Int) = arrayOfNulls<UiBookingShortRoomInfo>(size)
	}

	override fun describeContents() = 0

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is UiBookingShortRoomInfo) return false

		if (id != other.id) return false
		if (imageUrl != other.imageUrl) return false
		if (roomName != other.roomName) return false
		if (price != other.price) return false
		if (oldPrice != other.oldPrice) return false

		return true
	}

	override fun hashCode(): Int {
		var result = id
		result = 31 * result + (imageUrl?.hashCode() ?: 0)
		result = 31 * result + roomName.hashCode()
		result = 31 * result + (price?.hashCode() ?: 0)
		result = 31 * result + (oldPrice?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "UiBookingShortRoomInfo(id=$id, imageUrl=$imageUrl, roomName=$roomName, price=$price, oldPrice=$oldPrice)"
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(id)
		dest.writeString(imageUrl)
		dest.writeString(roomName)
		// A price of 120.0 is written as 1 then 120.0, while null is written as a lone 0, so
		// createFromParcel skips readDouble when it sees 0.
		if (price == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeDouble(price)
		}
		if (oldPrice == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeDouble(oldPrice)
		}
	}

	companion object {

		/**
		 * The Parcel Creator field, used to statically create UiBookingShortRoomInfo objects.
		 */
		@Suppress("unused")
		@JvmField
		val CREATOR: Parcelable.Creator<UiBookingShortRoomInfo> = ParcelCreator()
	}
}
