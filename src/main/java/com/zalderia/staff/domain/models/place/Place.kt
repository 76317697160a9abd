/*
 * Parcelable model of a partner place in which every field has a default, so Place() yields an
 * empty placeholder with id -1 and no coordinates of its own. The map position always comes from
 * the nested address. distance is the only mutable field and starts at 0.0.
 */
package com.zalderia.staff.domain.models.place

import android.os.Parcelable
import com.zalderia.staff.domain.models.LatLng
import kotlinx.parcelize.Parcelize

/**
 * A partner place (retail point) as the app shows it; DatabasePlace and PlaceResponse map onto it.
 */
@Parcelize
data class Place(
    val id: Int = -1,
    val title: String = "",
    val phone: String = "",
    val currentBonus: String = "",
    val currentDiscount: String = "",
    val pushRadius: Int = 0,
    val address: Address = Address(),
    val partnerDescription: String = "",
    val deliveryRootCategory: String = "",
    val units: List<PlaceUnit> = emptyList(),
    val pictures: List<String> = emptyList(),
    val reservation: Boolean = false,
    val rating: String = "",
    val webAddresses: List<String> = emptyList(),
    val categoryName: String = "",
    val categoryId: String = "",
    var distance: Double = 0.0,
    val gisFirmId: String = "",
    val networkId: Int = 0,
    val telegramChatId: String = "",
    val workTime: String = "",
    val logo: String = "",
    val howToGetTo: String? = null,
    val menuLink: String? = null,
) : Parcelable {

    /** The point on the map, from the address coordinates. */
    val latLng: LatLng get() = LatLng(address.latitude, address.longitude)
    /**
     * Shorthands for the address coordinates, read anew on each access rather than stored.
     */
    val lat: Double get() = address.latitude
    val lng: Double get() = address.longitude

    /**
     * Also parcelized, because a Parcelable Place has to write each element of units; display
     * defaults to 1.
     */
    @Parcelize
    data class PlaceUnit(
        val title: String = "",
        val description: String = "",
        val display: Int = 1,
    ) : Parcelable
}
