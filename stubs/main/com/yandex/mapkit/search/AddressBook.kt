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
        Address("Приморский проспект, 1", "Санкт-Петербург, Россия", Point(59.9311, 30.3609)),
        Address("Приморский проспект, 3", "Санкт-Петербург, Россия", Point(59.9330, 30.3575)),
        Address("Лиговский проспект, 30", "Санкт-Петербург, Россия", Point(59.9268, 30.3613)),
        Address("улица Марата, 10", "Санкт-Петербург, Россия", Point(59.9290, 30.3530)),
        Address("Владимирский проспект, 15", "Санкт-Петербург, Россия", Point(59.9290, 30.3475)),
        Address("Невский проспект, 28", "Санкт-Петербург, Россия", Point(59.9358, 30.3259)),
        Address("Литейный проспект, 24", "Санкт-Петербург, Россия", Point(59.9423, 30.3480)),
        Address("Суворовский проспект, 40", "Санкт-Петербург, Россия", Point(59.9397, 30.3800)),
        Address("Гороховая улица, 49", "Санкт-Петербург, Россия", Point(59.9265, 30.3215)),
        Address("Московский проспект, 100", "Санкт-Петербург, Россия", Point(59.8900, 30.3185)),
        Address("Каменноостровский проспект, 26", "Санкт-Петербург, Россия", Point(59.9660, 30.3110)),
        Address("Октябрьский бульвар, 24", "Пушкин, Санкт-Петербург, Россия", Point(59.7186, 30.4110)),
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
