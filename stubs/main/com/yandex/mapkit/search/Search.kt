// Stand-in for MapKit's search and suggest (com.yandex.mapkit.search; the Yandex MapKit SDK is not
// served by any registry here). No search server is asked: sessions answer from the address list in
// AddressBook.kt by matching the typed text, or by the nearest address for a point, and deliver
// the answer on the main thread like the real asynchronous sessions.
package com.yandex.mapkit.search

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polygon
import com.yandex.runtime.Error

object SearchFactory {
    private var instance: Search? = null

    @JvmStatic
    fun initialize(context: Context) {
        if (instance == null) instance = Search()
    }

    @JvmStatic
    fun getInstance(): Search =
        checkNotNull(instance) { "SearchFactory.initialize() must be called first" }
}

class Search internal constructor() {
    fun createSearchManager(searchManagerType: SearchManagerType): SearchManager = SearchManager()
}

enum class SearchManagerType { ONLINE, OFFLINE, COMBINED }

class SearchOptions

enum class SuggestType(val value: Int) { UNSPECIFIED(0), GEO(1), BIZ(2), TRANSIT(4) }

class SuggestOptions {
    internal var suggestTypes = SuggestType.GEO.value
    internal var userPosition: Point? = null

    fun setSuggestTypes(suggestTypes: Int): SuggestOptions = apply { this.suggestTypes = suggestTypes }

    fun setUserPosition(userPosition: Point?): SuggestOptions = apply { this.userPosition = userPosition }

    /** Suggestions here are whole addresses, so word-by-word suggestions are not made. */
    fun setSuggestWords(suggestWords: Boolean): SuggestOptions = this
}

class GeoObject internal constructor(val name: String?, val descriptionText: String?, val geometry: List<Geometry>)

class GeoObjectCollection internal constructor(val children: List<Item>) {
    class Item internal constructor(val obj: GeoObject?)
}

class Response internal constructor(val collection: GeoObjectCollection)

class SuggestItem internal constructor(val displayText: String?)

class SuggestResponse internal constructor(val items: List<SuggestItem>)

/** What a search reports when no address matches. */
class NotFoundError internal constructor() : Error

class Session internal constructor() {
    interface SearchListener {
        fun onSearchResponse(response: Response)

        fun onSearchError(error: Error)
    }
}

class SearchManager internal constructor() {
    private val main = Handler(Looper.getMainLooper())

    fun createSuggestSession(): SuggestSession = SuggestSession(main)

    /** Finds the address nearest to [point]. */
    fun submit(point: Point, zoom: Int?, searchOptions: SearchOptions, searchListener: Session.SearchListener): Session =
        answer(listOf(AddressBook.nearest(point)), searchListener)

    /** Finds the addresses that match [text], those inside [polygon] alone when there are any. */
    fun submit(text: String, polygon: Polygon, searchOptions: SearchOptions, searchListener: Session.SearchListener): Session {
        val found = AddressBook.find(text)
        val ring = polygon.outerRing.points
        val window = BoundingBox(
            Point(ring.minOf { it.latitude }, ring.minOf { it.longitude }),
            Point(ring.maxOf { it.latitude }, ring.maxOf { it.longitude })
        )
        return answer(found.filter { window.contains(it.point) }.ifEmpty { found }, searchListener)
    }

    private fun answer(found: List<AddressBook.Address>, listener: Session.SearchListener): Session {
        main.post {
            if (found.isEmpty()) listener.onSearchError(NotFoundError())
            else listener.onSearchResponse(Response(GeoObjectCollection(found.map {
                GeoObjectCollection.Item(GeoObject(it.name, it.description, listOf(Geometry.fromPoint(it.point))))
            })))
        }
        return Session()
    }
}

class SuggestSession internal constructor(private val main: Handler) {
    interface SuggestListener {
        fun onResponse(response: SuggestResponse)

        fun onError(error: Error)
    }

    /**
     * Suggests up to ten addresses that match [text], those inside [window] first, each group
     * nearest first to the user position or else to the window's centre. Only geo objects are
     * known here, so options without the GEO type get no suggestions.
     */
    fun suggest(text: String, window: BoundingBox, suggestOptions: SuggestOptions, suggestListener: SuggestListener) {
        val center = suggestOptions.userPosition ?: Point(
            (window.minLatitude + window.maxLatitude) / 2, (window.minLongitude + window.maxLongitude) / 2
        )
        val found = if (suggestOptions.suggestTypes and SuggestType.GEO.value == 0) emptyList()
        else AddressBook.find(text)
            .sortedWith(compareBy({ !window.contains(it.point) }, { AddressBook.distance(it.point, center) }))
            .take(10)
        main.post { suggestListener.onResponse(SuggestResponse(found.map { SuggestItem("${it.name}, ${it.description}") })) }
    }
}
