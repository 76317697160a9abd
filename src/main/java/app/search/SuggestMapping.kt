/*
 * Turns MapKit suggestions into non-history SearchItems named by their display text.
 */
package app.search

import com.yandex.mapkit.search.SuggestItem

fun List<SuggestItem>.mapSuggestions(): List<SearchItem> = map {
    SearchItem(it.displayText, false)
}
