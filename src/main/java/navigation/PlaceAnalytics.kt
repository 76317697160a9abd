/*
 * Declares the analytics callbacks for viewing, selecting, sharing and booking a place, each
 * taking PlaceParams.
 */
package navigation

import com.zalderia.analytics.model.PlaceParams

interface PlaceAnalytics {
    fun trackPlaceViewed(placeParams: PlaceParams)
    fun trackPlaceSelected(placeParams: PlaceParams)
    fun trackPlaceShared(placeParams: PlaceParams)
    fun trackPlaceBooked(placeParams: PlaceParams)
}
