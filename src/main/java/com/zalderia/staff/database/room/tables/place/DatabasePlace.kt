package com.zalderia.staff.database.room.tables.place

import com.zalderia.staff.domain.models.place.Address
import com.zalderia.staff.domain.models.place.Place
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * Every property is nullable or defaulted except units, webAddresses, distance and gisFirmId. When
 * Gson handles this class, pushRadius uses the JSON key push_radius.
 */
data class DatabasePlace(
    val id: Int? = null,
    val title: String? = "",
    val phone: String? = null,
    val currentBonus: String? = null,
    val currentDiscount: String? = null,
    @SerializedName("push_radius")
    val pushRadius: Int? = 0,
    val address: DatabaseAddress? = DatabaseAddress(),
    val partnerDescription: String? = "",
    val deliveryRootCategory: String? = "",
    val units: List<DatabasePlaceUnit> = emptyList(),
    val pictures: List<String>? = null,
    val reservation: Boolean? = false,
    val rating: String? = "",
    val webAddresses: List<String> = emptyList(),
    val categoryName: String? = null,
    val categoryId: String? = null,
    val distance: Double = 0.0,
    val gisFirmId: String = "",
    val networkId: Int? = 0,
    val telegramChatId: String? = null,
    val workTime: String? = null,
    val logo: String? = null,
    val howToGetTo: String? = null,
    val menuLink: String? = null,
) {
    /**
     * Values are passed by position, so their order must match the primary constructor's
     * parameters. Swapping two String arguments would still compile but store each value under the
     * wrong property.
     */
    constructor(place: Place) : this(
        place.id,
        place.title,
        place.phone,
        place.currentBonus,
        place.currentDiscount,
        place.pushRadius,
        DatabaseAddress(place.address),
        place.partnerDescription,
        place.deliveryRootCategory,
        place.units.map(::DatabasePlaceUnit),
        place.pictures,
        place.reservation,
        place.rating,
        place.webAddresses,
        place.categoryName,
        place.categoryId,
        place.distance,
        place.gisFirmId,
        place.networkId,
        place.telegramChatId,
        place.workTime,
        place.logo,
        place.howToGetTo,
        place.menuLink,
    )

    /**
     * Null fields fall back to defaults: a missing id becomes -1, missing strings become empty, a
     * null address becomes Address() and null pictures an empty list. howToGetTo and menuLink pass
     * through as they are, nulls included.
     */
    fun toDomain(): Place {
        return Place(
            id = this.id ?: -1,
            title = this.title ?: "",
            phone = this.phone ?: "",
            currentBonus = this.currentBonus ?: "",
            currentDiscount = this.currentDiscount ?: "",
            pushRadius = this.pushRadius ?: 0,
            address = this.address?.toDomain() ?: Address(),
            partnerDescription = this.partnerDescription ?: "",
            deliveryRootCategory = this.deliveryRootCategory ?: "",
            units = this.units.map(DatabasePlaceUnit::toDomain),
            pictures = this.pictures ?: emptyList(),
            reservation = this.reservation ?: false,
            rating = this.rating ?: "",
            webAddresses = this.webAddresses,
            categoryName = this.categoryName ?: "",
            categoryId = this.categoryId ?: "",
            distance = this.distance,
            gisFirmId = this.gisFirmId,
            networkId = this.networkId ?: 0,
            telegramChatId = this.telegramChatId ?: "",
            workTime = this.workTime ?: "",
            logo = this.logo ?: "",
            howToGetTo = this.howToGetTo,
            menuLink = this.menuLink,
        )
    }

    data class DatabasePlaceUnit(
        val title: String?,
        val description: String?,
        val display: Int?,
    ) {
        constructor(placeUnit: Place.PlaceUnit) : this(
            placeUnit.title,
            placeUnit.description,
            placeUnit.display,
        )

        /**
         * A null display becomes 1, not 0. For example, a unit stored with null title and null
         * display comes back with title "" and display 1.
         */
        fun toDomain(): Place.PlaceUnit = Place.PlaceUnit(
            title = title ?: "",
            description = description ?: "",
            display = display ?: 1,
        )
    }

    companion object {
        class PlaceUnitConverter {
            /**
             * Each call builds a new Gson instance and writes a JSON array of unit objects.
             */
            fun toJsonString(items: List<DatabasePlaceUnit>): String{
                return Gson().toJson(items)
            }
            fun fromJsonString(jsonString: String): List<DatabasePlaceUnit> {
                return try {
                    // The anonymous TypeToken subclass keeps the list's element type at runtime,
                    // which erasure would otherwise lose.
                    Gson().fromJson(
                        jsonString, object : TypeToken<List<DatabasePlaceUnit>>() {}.type
                    )
                } catch (e: Exception) {
                    // Malformed JSON is logged here and yields an empty list instead of an
                    // exception. A bad stored value therefore reads back as a place with no units.
                    e.printStackTrace()
                    emptyList()
                }
            }
        }
    }
}
