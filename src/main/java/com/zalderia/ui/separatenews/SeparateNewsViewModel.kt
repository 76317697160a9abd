/*
 * Backs the screen for a single news item. It exposes the places the item refers to as clickable
 * contact rows sorted by distance, plus one-shot UI events for place selection and sharing.
 * Location updates start at construction and feed a state flow; combined with the repository's
 * places, that flow recomputes the list whenever either side changes. Taps and shares log
 * analytics before posting their event.
 */
package com.zalderia.ui.separatenews

import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.events.AnalyticsTracker
import app.analytics.events.NewsEvent
import app.analytics.events.PlaceEvent
import app.location3.LocationTracker
import app.mapper2.ParamsMapper
import app.places2.PlaceSorter
import app.url.withBaseUrl
import app.viewmodel.BaseViewModel
import app.viewmodel.Event
import com.zalderia.staff.domain.models.LatLng
import com.zalderia.staff.domain.models.news.NewsItem
import com.zalderia.staff.domain.models.place.Place
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import org.koin.core.component.inject
import places.adapters.PlaceContactsAdapter

internal class SeparateNewsViewModel(val newsItem: NewsItem): BaseViewModel() {
    private val placeRepository: PlaceSorter by inject()
    private val analytics: AnalyticsTracker by inject()
    private val locationTracker: LocationTracker by inject()

    private val state = MutableLiveData<Event<UiEvent>>()


    /**
     * Starts as null until the first fix arrives, so the first list emission is sorted with no
     * location.
     */
    private val locationFlow = MutableStateFlow<LatLng?>(null)
    val placeFlow = combine(placeRepository.placesFlow, locationFlow){ places, location
        ->
        places.filter { it.id.toString() in newsItem.points.orEmpty() }.let {
            placeRepository.sortByDistance(it, location).map {
                PlaceContactsAdapter.PlaceContactItem(it.id,it.address.addressText){
                    //Tracker
                    analytics.trackPlace(PlaceEvent.CLICK_PLACE_ON_NEWS_ITEM_SCREEN, ParamsMapper.toPlaceParams(it))
                    state.value = Event(UiEvent.PlaceSelected(it))
                }
            }
        }
    }

    init {
        // The failure callback is empty, so if updates fail the location stays null and places
        // keep whatever order sortByDistance gives for a null location.
        locationTracker.startLocationUpdateWithFailure({lat, lng ->locationFlow.value = LatLng(lat, lng)})
        {}
    }


    fun getState(): LiveData<Event<UiEvent>> = state

    /**
     * Falls back to an empty string when images is null or empty; hasImages tells these cases
     * apart from a real URL.
     */
    fun getFirstImageUrl(): String = newsItem.images?.firstOrNull()?.withBaseUrl() ?: ""
    fun hasImages() = !newsItem.images.isNullOrEmpty()

    fun share(){
        //Tracker
        analytics.trackNewsItem(NewsEvent.SHARE_NEWS_ITEM_ON_ITEM_SCREEN, ParamsMapper.toNewsItemParams(newsItem))
        // The share text is the title, a newline, then the content with its HTML rendered and
        // turned back into plain text by the string concatenation.
        state.value = Event(UiEvent.ShareRequest(newsItem.title + "\n" + HtmlCompat.fromHtml(newsItem.content, HtmlCompat.FROM_HTML_MODE_LEGACY), getFirstImageUrl()))
    }

    internal sealed class UiEvent{
        class PlaceSelected(val place: Place):UiEvent()
        class ShareRequest(val text:String, val url:String):UiEvent()
    }

    class Factory(private val newsItem: NewsItem): ViewModelProvider.NewInstanceFactory() {
        /**
         * Passes the news item into the constructor, which the default no-argument factory could
         * not do.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SeparateNewsViewModel(newsItem) as T
    }
}
