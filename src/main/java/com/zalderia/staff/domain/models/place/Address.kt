/*
 * Stores an address as text parts plus coordinates and formats it into comma-separated strings at
 * three levels of detail: full, from the city down, and from the street down. Each formatter
 * passes parts in a fixed order to addToBuilder, which skips empty parts and appends ", " after
 * each one; the result is then trimmed and its final comma removed. The properties' getters carry
 * their own JvmName values so they do not clash with the get functions of the same JVM name.
 */
package com.zalderia.staff.domain.models.place

import android.os.Parcel
import android.os.Parcelable

data class Address(
    val country: String = "",
    val region: String = "",
    val area: String = "",
    val city: String = "",
    val district: String = "",
    val street: String = "",
    val house: String = "",
    val houseIndex: String = "",
    val flat: String = "",
    val index: String = "",
    val building: String = "",
    val longitude: Double = 0.0,
    val latitude: Double = 0.0
) : Parcelable {

    // Kotlin callers read the texts below as properties.
    val addressText: String @JvmName("addressTextValue") get() = getAddressText()
    val addressTextShort: String @JvmName("addressTextShortValue") get() = getAddressTextShort()
    val addressTextShortWithoutCity: String @JvmName("addressTextShortWithoutCityValue") get() = getAddressTextShortWithoutCity()
    val addressStreetAndHouse: String @JvmName("addressStreetAndHouseValue") get() = getAddressStreetAndHouse()

    /**
     * Unlike the other formatters, this one does not skip empty parts: street "Main" with an empty
     * house gives "Main, ".
     */
    fun getAddressStreetAndHouse(): String {
        return "$street, $house"
    }

    fun getAddressText(): String {
        val builder = StringBuilder()
        with(builder) {
            addToBuilder(country)
            addToBuilder(region)
            addToBuilder(area)
            addToBuilder(city)
            addToBuilder(district)
            addToBuilder(street)
            addToBuilder(house)
            addToBuilder(houseIndex)
            addToBuilder(flat)
            addToBuilder(index)
            addToBuilder(building)
        }
        // Drop the trailing separator left by the last part
        return builder.toString().trim().replace(Regex(",$"), "")
    }

    /**
     * Example: city "Kazan", street "Baumana", house "7", all else empty. The builder holds
     * "Kazan, Baumana, 7, ", trim drops the space, and the regex drops the comma, giving "Kazan,
     * Baumana, 7".
     */
    fun getAddressTextShort(): String {
        val builder = StringBuilder()
        with(builder) {
            addToBuilder(city)
            addToBuilder(street)
            addToBuilder(house)
            addToBuilder(houseIndex)
            addToBuilder(flat)
            addToBuilder(index)
            addToBuilder(building)
        }
        return builder.toString().trim().replace(Regex(",$"), "")
    }

    /**
     * When every part is empty, the result is an empty string.
     */
    fun getAddressTextShortWithoutCity(): String {
        val builder = StringBuilder()
        with(builder) {
            addToBuilder(street)
            addToBuilder(house)
            addToBuilder(houseIndex)
            addToBuilder(flat)
            addToBuilder(index)
            addToBuilder(building)
        }
        return builder.toString().trim().replace(Regex(",$"), "")
    }

    /**
     * A part made only of spaces is not empty, so it is still appended with its separator.
     */
    private fun StringBuilder.addToBuilder(part: String?) {
        if (part != null && part.isNotEmpty()) {
            append(part)
            append(", ")
        }
    }

    /**
     * This order is the contract with the parcel constructor, so a new field must sit at the same
     * position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country)
        parcel.writeString(region)
        parcel.writeString(area)
        parcel.writeString(city)
        parcel.writeString(district)
        parcel.writeString(street)
        parcel.writeString(house)
        parcel.writeString(houseIndex)
        parcel.writeString(flat)
        parcel.writeString(index)
        parcel.writeString(building)
        parcel.writeDouble(longitude)
        parcel.writeDouble(latitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * readString()!! would throw on a null string, but writeToParcel writes only non-null String
     * fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble()) {
    }

    /**
     * Android looks up the companion named CREATOR to rebuild Address objects and arrays from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(parcel)
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}
