/*
 * Holds state for the screen. On construction it starts loading the location through the place
 * sorter and reports the load state through navigationEvents. getPlaceRules fetches places of a
 * type on the IO dispatcher and publishes their titles, joined into one string, through rules.
 * setPlaces caches the list that selectPlaceByFirmId searches, so a selection finds nothing until
 * setPlaces has run.
 */
package app.miteren

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.events.AnalyticsTracker
import app.analytics.events.UserPropertyEvent
import resource.Resource
import storage.MapStateStore
import app.places2.PlaceSorter
import app.viewmodel.BaseViewModel
import com.zalderia.staff.domain.models.place.Place
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.koin.core.component.inject

class MiteRenViewModel : BaseViewModel() {

    private val placeRepository: PlaceSorter by inject()
    private val geoStore: MapStateStore by inject()
    private val preferences: AnalyticsTracker by inject()

    private val selectedPlace = MutableLiveData<Place>()
    private val rules = MutableLiveData<Resource<String>>()

    /**
     * Reading placeRepository here resolves the lazily injected instance while the view model is
     * being constructed.
     */
    val placesFlow = placeRepository.placesFlow
    private val navigationEvents = MutableLiveData<Resource<Unit>>()

    private var initJob: Job? = null
    private var rulesJob: Job? = null

    fun getNavigationEvents(): LiveData<Resource<Unit>> = navigationEvents

    init {
        runIfJobNotActive(initJob) {
            initJob = launchLoadableJob(navigationEvents) {
                placeRepository.loadLocation()
            }
        }
    }

    // Joins the titles of the displayed rules into sentences.
    fun getPlaceRules(placeType: Int) {
        // A new fetch starts only when rulesJob.isJobDone() is true; otherwise the call does
        // nothing.
        if (rulesJob.isJobDone()) {
            rulesJob = launchLoadableJob(rules, Dispatchers.IO) {
                // A null result from fetchPlaces yields "", and so does an empty list after the
                // filter. Entries with display equal to 0 are dropped.
                placeRepository.fetchPlaces(placeType)
                    ?.filter { it.display != 0 }
                    ?.let { places ->
                        return@launchLoadableJob StringBuilder().apply {
                            places.forEach { place ->
                                when {
                                    // For example, the titles "No dogs" and "Pay at desk" give "No
                                    // dogs. Pay at desk". A title ending in '.' or '!' gets no
                                    // added separator.
                                    place == places.last() ->
                                        append(place.title)
                                    place.title.last() == '.' ->
                                        append(place.title)
                                    place.title.last() == '!' ->
                                        append(place.title)
                                    else ->
                                        append("${place.title}. ")
                                }
                            }
                        }.toString()
                    } ?: ""
            }
        }
    }

    fun getRules(): LiveData<Resource<String>> = rules

    private var places: List<Place>? = null

    // A list shorter than the current one is ignored.
    fun setPlaces(places: List<Place>) {
        // A null cache counts as size 0, so the first list is always kept. A list of equal or
        // greater size replaces the cached one.
        if (places.size < (this.places?.size ?: 0)) {
            return
        }
        this.places = places
    }

    fun enableJallaVel() {
        // The analytics property is recorded before the stored flag is switched on.
        preferences.setUserProperty2(UserPropertyEvent.GEO_PUSH_IS_CHECKED, true)
        geoStore.setJallaVelEnabled(true)
    }

    fun selectPlaceByFirmId(firmId: String) {
        // If several places share the firm id, the last one wins. With no cached list or no match,
        // null is posted. Assigning value must happen on the main thread.
        selectedPlace.value = places?.findLast { it.gisFirmId == firmId }
    }

    fun getSelectedPlace(): LiveData<Place> = selectedPlace

}
