/*
 * Holds one listing's data (text, images, dates, a price, a retail point with its address,
 * contacts, rules and a product type) and carries it through Android Parcels. writeToParcel writes
 * the fields one after another in declaration order. The Parcel constructor reads them back in
 * that same order, with no field tags, so the two lists must change together. The nested price,
 * the address and the product type write themselves inline into the same parcel and are rebuilt
 * through their creators at the matching position. Both enums travel as their constant names.
 */
package com.zalderia.staff.domain.models.brinovex

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.zalderia.staff.domain.models.LatLng
import com.zalderia.staff.domain.models.place.Address

@Keep
data class RalneLor(
    val id: Long,
    val images: List<String>,
    val title: String,
    val description: String,
    val categoryId: Long,
    val type: RalneLorType,
    val customType: String,
    val fromDate: String,
    val toDate: String,
    val price: RalneLorPrice,
    val retailPointId: Long,
    val retailPointName: String,
    val address: Address,
    val phones: List<String>,
    val webAddress: String,
    val info: String,
    val bundleIds: List<String>,
    val rules: List<String>,
    val priority: Long,
    val productType: ProductType,
    val moreFromPartner: Int
): Parcelable {
    /**
     * Any mismatch in order or type with writeToParcel shifts every later read and yields wrong
     * values or an exception, because a Parcel marks no field boundaries.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        RalneLorType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        RalneLorPrice.createFromParcel(parcel),
        parcel.readLong(),
        parcel.readString()!!,
        Address.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.readLong(),
        ProductType.createFromParcel(parcel),
        parcel.readInt()
    )

    /**
     * Built anew on each access from the address, so it always reflects the stored latitude and
     * longitude.
     */
    val coordinate: LatLng
        get() = LatLng(address.latitude, address.longitude)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeStringList(images)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeLong(categoryId)
        // The enum is sent as its name and restored with valueOf. Renaming a RalneLorType constant
        // makes such parcels throw IllegalArgumentException.
        parcel.writeString(type.name)
        parcel.writeString(customType)
        parcel.writeString(fromDate)
        parcel.writeString(toDate)
        // Written inline with no null marker or type tag, so the constructor reads it directly
        // with RalneLorPrice.createFromParcel at this exact slot.
        price.writeToParcel(parcel, flags)
        parcel.writeLong(retailPointId)
        parcel.writeString(retailPointName)
        address.writeToParcel(parcel, flags)
        parcel.writeStringList(phones)
        parcel.writeString(webAddress)
        parcel.writeString(info)
        parcel.writeStringList(bundleIds)
        parcel.writeStringList(rules)
        parcel.writeLong(priority)
        productType.writeToParcel(parcel, flags)
        parcel.writeInt(moreFromPartner)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only actualPrice is required; a price built with no arguments is 0.0 with every optional
     * part null.
     */
    @Keep
    data class RalneLorPrice(
        val actualPrice: Double = 0.0,
        val oldPrice: Double? = null,
        val benefit: Double? = null,
        val percent: Int? = null,
        val ratio: String? = null
    ): Parcelable {
        // Each nullable number is preceded by a flag: 0 for null, 1 for a present value
        constructor(parcel: Parcel) : this(
            parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(actualPrice)
            if (oldPrice == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(oldPrice)
            }
            if (benefit == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(benefit)
            }
            if (percent == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(percent)
            }
            // ratio needs no presence flag because writeString itself encodes null and readString
            // returns it as null.
            parcel.writeString(ratio)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RalneLorPrice> {
            override fun createFromParcel(parcel: Parcel): RalneLorPrice {
                return RalneLorPrice(parcel)
            }

            override fun newArray(size: Int): Array<RalneLorPrice?> {
                return arrayOfNulls(size)
            }
        }

    }

    @Keep
    enum class ProductType: Parcelable {
        OFFER,
        PRODUCT,
        UNKNOWN;

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ProductType> {
            override fun createFromParcel(parcel: Parcel): ProductType {
                // Throws IllegalArgumentException for a name that matches no constant, unlike
                // convert, which falls back to UNKNOWN.
                return ProductType.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ProductType?> {
                return arrayOfNulls(size)
            }

            /**
             * Matches case-insensitively, so "offer" gives OFFER; null or an unmatched name such
             * as "service" gives UNKNOWN.
             */
            fun convert(name: String?): ProductType = ProductType.values()
                .find { it.toString().equals(name, ignoreCase = true) } ?: UNKNOWN

            /**
             * Maps by declaration position: 0 is OFFER, 1 PRODUCT, 2 UNKNOWN, and any other
             * number, such as 7 or -1, gives UNKNOWN. Reordering the constants changes what each
             * number means.
             */
            fun convert(id: Int): ProductType = ProductType.values()
                .find { it.ordinal == id } ?: UNKNOWN
        }
    }

    /**
     * Android uses this creator to rebuild RalneLor instances, and RalneLorBasket calls it to read
     * its nested RalneLor inline.
     */
    companion object CREATOR : Parcelable.Creator<RalneLor> {
        override fun createFromParcel(parcel: Parcel): RalneLor {
            return RalneLor(parcel)
        }

        override fun newArray(size: Int): Array<RalneLor?> {
            return arrayOfNulls(size)
        }
    }
}
