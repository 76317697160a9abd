/*
 * Requests the place screen's view model sends to its screen, each carrying the one value the
 * screen needs to act on it.
 */
package com.zalderia.ui.place

import com.zalderia.staff.domain.models.LatLng
import com.zalderia.staff.domain.models.news.NewsItem

sealed class PlaceEvent {
    class OpenMenuLink(val menuLink: String): PlaceEvent()
    class CallPhone(val phone: String): PlaceEvent()
    class OpenPromotion(val promotion: NewsItem): PlaceEvent()
    class OpenPlace(val id: Int): PlaceEvent()
    class ShowLocation(val latLng: LatLng): PlaceEvent()
}
