/*
 * Converts place and address responses into domain models, filling most missing text with "" and
 * most missing numbers with 0. Coordinates arrive as text and are parsed, and a missing address
 * becomes a default Address. The PlaceMapper object wraps toPlace for callers.
 */
package app.mapper

import com.zalderia.sdk.models.place.AddressResponse
import com.zalderia.sdk.models.place.PlaceResponse
import com.zalderia.staff.domain.models.place.Address
import com.zalderia.staff.domain.models.place.Place

fun AddressResponse.toAddress(): Address {
    // A coordinate that is missing and one that is not a number, such as "abc", both become 0.0,
    // so a point at 0.0, 0.0 may mean the location is unknown.
    return Address(
        country = country ?: "",
        region = region ?: "",
        area = area ?: "",
        city = city ?: "",
        district = district ?: "",
        street = street ?: "",
        house = house ?: "",
        houseIndex = houseIndex ?: "",
        flat = flat ?: "",
        index = index ?: "",
        building = building ?: "",

        longitude = longitude?.toDoubleOrNull() ?: 0.0,
        latitude = latitude?.toDoubleOrNull() ?: 0.0
    )
}

/**
 * A missing display defaults to 1, not 0.
 */
fun PlaceResponse.PlaceUnitResponse.toPlaceUnit(): Place.PlaceUnit {
    return Place.PlaceUnit(
        title = title ?: "",
        description = description ?: "",
        display = display ?: 1
    )
}

fun PlaceResponse.toPlace(): Place {
    // A missing id becomes -1 rather than 0, while howToGetTo and menuLink are copied without
    // defaults.
    return Place(
        id = id ?: -1,
        title = title ?: "",
        phone = phone ?: "",
        currentBonus = currentBonus ?: "",
        currentDiscount = currentDiscount ?: "",
        pushRadius = pushRadius ?: 0,
        address = address?.toAddress() ?: Address(),
        partnerDescription = partnerDescription ?: "",
        deliveryRootCategory = deliveryRootCategory ?: "",
        units = units?.map { it.toPlaceUnit() } ?: listOf(),
        pictures = pictures ?: listOf(),
        reservation = reservation ?: false,
        rating = rating ?: "",
        webAddresses = webAddresses ?: listOf(),
        categoryName = categoryName ?: "",
        categoryId = categoryId ?: "",
        distance = distance ?: 0.0,
        gisFirmId = gisFirmId ?: "",
        networkId = networkId ?: 0,
        telegramChatId = telegramChatId ?: "",
        workTime = workTime ?: "",
        logo = logo ?: "",
        howToGetTo = howToGetTo,
        menuLink = menuLink
    )
}

/** Callers map a place response through the object form. */
object PlaceMapper {
    /**
     * Only toPlace is exposed here; toAddress and toPlaceUnit are reached through it.
     */
    fun toPlace(response: PlaceResponse): Place = response.toPlace()
}
