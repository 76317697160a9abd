// Seed data for the stand-in of MapKit's search and suggest (com.yandex.mapkit.search; the Yandex
// MapKit SDK is not served by any registry here): the addresses those sessions know, and how typed
// text is matched against them.
package com.yandex.mapkit.search

import com.yandex.mapkit.geometry.Point
import kotlin.math.cos
import kotlin.math.hypot

internal object AddressBook {
    class Address(val name: String, val description: String, val point: Point) {
        val words = words("$name, $description")
    }

    val addresses = listOf(
        Address("Тверская улица, 7", "Москва, Россия", Point(55.7579, 37.6120)),
        Address("Новый Арбат, 15", "Москва, Россия", Point(55.7527, 37.5902)),
        Address("Кутузовский проспект, 12", "Москва, Россия", Point(55.7514, 37.5652)),
        Address("Ленинский проспект, 30", "Москва, Россия", Point(55.7086, 37.5866)),
        Address("Ленинградский проспект, 39", "Москва, Россия", Point(55.7906, 37.5311)),
        Address("проспект Мира, 91", "Москва, Россия", Point(55.7967, 37.6366)),
        Address("улица Покровка, 17", "Москва, Россия", Point(55.7592, 37.6444)),
        Address("Профсоюзная улица, 56", "Москва, Россия", Point(55.6725, 37.5513)),
        Address("Варшавское шоссе, 87", "Москва, Россия", Point(55.6571, 37.6198)),
        Address("улица Ленина, 10", "Одинцово, Московская область, Россия", Point(55.6780, 37.2780)),
        Address("Можайское шоссе, 71", "Одинцово, Московская область, Россия", Point(55.6853, 37.2565)),
        Address("Советская улица, 5", "Кубинка, Московская область, Россия", Point(55.5760, 36.6950)),
    )

    /** Addresses where every typed word starts one of the address's words; none for blank text. */
    fun find(text: String): List<Address> {
        val typed = words(text)
        if (typed.isEmpty()) return emptyList()
        return addresses.filter { address -> typed.all { word -> address.words.any { it.startsWith(word) } } }
    }

    fun nearest(point: Point): Address = addresses.minBy { distance(it.point, point) }

    /** A distance in degrees of latitude, good enough to order nearby points. */
    fun distance(a: Point, b: Point): Double =
        hypot(a.latitude - b.latitude, (a.longitude - b.longitude) * cos(Math.toRadians(a.latitude)))

    private fun words(text: String): List<String> =
        text.lowercase().replace('ё', 'е').split(Regex("[\\s,.]+")).filter { it.isNotEmpty() }
}
