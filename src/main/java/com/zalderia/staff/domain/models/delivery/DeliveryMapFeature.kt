/*
 * Holds a list of map coordinates together with fill and stroke styling, and writes them to a
 * Parcel in a fixed order that Creator mirrors when rebuilding the object.
 */
package com.zalderia.staff.domain.models.delivery

import android.os.Parcel
import android.os.Parcelable

import com.zalderia.staff.domain.models.LatLng

data class DeliveryMapFeature(
    val coordinates: List<LatLng> = listOf(),
    val fillColor: String = "",
    val fillOpacity: Double = 0.0,
    val strokeColor: String = "",
    val strokeOpacity: Double = 0.0,
    val strokeWidth: Int = 0,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count is written first so the reader knows how many coordinate records to consume
        // before the styling fields.
        out.writeInt(coordinates.size)
        // Each point serializes itself, and createFromParcel reads it back through LatLng.CREATOR.
        coordinates.forEach { latLng -> latLng.writeToParcel(out, flags) }
        out.writeString(fillColor)
        out.writeDouble(fillOpacity)
        out.writeString(strokeColor)
        out.writeDouble(strokeOpacity)
        out.writeInt(strokeWidth)
    }

    class Creator : Parcelable.Creator<DeliveryMapFeature> {
        override fun createFromParcel(parcel: Parcel): DeliveryMapFeature {
            // For example, a triangle writes 3, so three points are read; an empty list writes 0,
            // and no points are read.
            val listSize = parcel.readInt()
            val latLngList = mutableListOf<LatLng>()
            (0 until listSize).forEach { _ ->
                latLngList.add(LatLng.CREATOR.createFromParcel(parcel))
            }
            // Styling is read in write order, with each string followed by its opacity double, and
            // ends with the int stroke width.
            return DeliveryMapFeature(latLngList,
                parcel.readString()!!, parcel.readDouble(),
                parcel.readString()!!, parcel.readDouble(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<DeliveryMapFeature?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryMapFeature> = Creator()
    }
}
