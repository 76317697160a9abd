/*
 * Drives a screen listing places: places from the injected sorter are sorted by distance to the
 * last tracked location, grouped by category, and then filtered by the selected category chip and
 * a text query. Data flows from getPlacesFlow and selectedLatLng into buildSplitPlaces, which
 * turns places into UiPlace items, fills the category map and writes the chip list.
 * getFilteredPlaces then combines that map with selectedChipIndex and query. Chips are only built
 * while the filtered flow is being collected, and location only changes between observeLocation
 * and stopLocation. UiPlace click listeners post one-shot Event values to the LiveData behind
 * eventFlow.
 */
package com.zalderia.ui.addresses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.events.AnalyticsTracker
import app.analytics.events.UserPropertyEvent
import app.location3.LocationTracker
import app.mapper2.ParamsMapper
import app.places2.PlaceSorter
import app.tariff.units.UiText
import app.viewmodel.BaseViewModel
import app.viewmodel.Event
import com.zalderia.analytics.model.PlaceParams
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.LatLng
import com.zalderia.staff.domain.models.place.Place
import storage.MapStateStore
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.core.component.inject
import place.ui.UiPlace

class AddressesParentViewModel : BaseViewModel() {

    private val locationRepository by inject<PlaceSorter>()
    private val pushPreferences by inject<MapStateStore>()
    private val mapController by inject<LocationTracker>()
    private val preferenceStore by inject<AnalyticsTracker>()

    /**
     * Chips read this index only when places are regrouped, so a chip's isChecked is fixed at
     * build time and is not updated when the index changes.
     */
    private val selectedChipIndex = MutableStateFlow(0) // All places
    private val chips = MutableStateFlow<List<Chip>>(listOf())
    private val query = MutableStateFlow("")
    /**
     * Stays null until the first location callback; while it is null, places are built with
     * distance display disabled.
     */
    private val selectedLatLng = MutableStateFlow<LatLng?>(null)
    private val events = MutableLiveData<Event<AddressEvent>>()

    fun setQuery(query: String){
        this.query.value = query
    }

    /**
     * Records the user property for analytics and also saves the checked flag in the map state
     * store.
     */
    fun enableJallaVel(){
        preferenceStore.setUserProperty2(UserPropertyEvent.GEO_PUSH_IS_CHECKED, true)
        pushPreferences.setJallaVelChecked(true)
    }

    /**
     * Appends to the key's existing list, or starts a new one-element list when the key is absent.
     */
    private fun <T, V> HashMap<T, MutableList<V>>.addToMultiMap(key: T, value: V) {
        val list = get(key)
        if (list != null) {
            list.add(value)
        } else {
            put(key, mutableListOf(value))
        }
    }

    /**
     * Skips an emission when the regrouped map equals the one emitted before it.
     */
    private fun getDistinctSplitPlaces(): Flow<HashMap<Int, MutableList<UiPlace>>> {
        return buildSplitPlaces().distinctUntilChanged()
    }

    // Index 0 holds all places; every non-blank category gets its own index and chip.
    private fun buildSplitPlaces(): Flow<HashMap<Int, MutableList<UiPlace>>> {
        // Re-sorts and regroups whenever the places or the location change; the location StateFlow
        // always holds a value, so combine can emit as soon as places arrive.
        return locationRepository.getPlacesFlow()
            .combine(getSelectedLatLng()) { places, latLng ->
                locationRepository
                    .sortByDistance(
                        places,
                        latLng
                    )
                    .toPlaceItems(distanceIsEnabled = latLng != null)
            }
            .map { allPlaces ->
                val categories = mutableMapOf<String?, Int>(null to 0)
                val categoryToUiPlace = hashMapOf<Int, MutableList<UiPlace>>()
                // Index 0 keeps the full sorted list, so the all-places chip shows every place,
                // including those with a blank category.
                categoryToUiPlace[0] = allPlaces.toMutableList()
                allPlaces.forEach {
                    val category = it.place.categoryName
                    // Indices follow first appearance. For the categories "Cafe", "", "Bar",
                    // "Cafe", the map becomes null→0, Cafe→1, Bar→2. The blank one gets no index
                    // and appears only under 0.
                    if (!category.isBlank() && !categories.containsKey(category)) {
                        categories[category] = categories.size
                    }
                    // A blank category has no map entry, so the lookup is null and the place is
                    // added to no category list.
                    categories[category]?.also { categoryIndex ->
                        categoryToUiPlace.addToMultiMap(categoryIndex, it)
                    }
                }

                // mutableMapOf keeps insertion order and the indices were assigned as 0, 1, 2…, so
                // inserting each chip at its index is the same as appending it.
                val chips = mutableListOf<Chip>().also { list ->
                    for ((category, index) in categories) {
                        val categoryTitle: UiText = category?.let {
                            UiText.Text(it)
                        } ?: UiText.Res(R.string.all)

                        val isChecked = index == selectedChipIndex.value
                        val chip = Chip(
                            category = categoryTitle,
                            isChecked = isChecked,
                            onClick = {
                                if (selectedChipIndex.value != index) {
                                    selectedChipIndex.value = index
                                }
                            }
                        )
                        list.add(index, chip)
                    }
                }

                // This writes into chips as a side effect of the flow, so getChipsFlow only gets
                // chips while this flow is collected.
                this.chips.value = chips
                categoryToUiPlace
            }
    }

    fun getChipsFlow(): Flow<List<Chip>> {
        return chips
    }

    val selectedChipIndexFlow: Flow<Int>
        get() = selectedChipIndex

    val selectedLocation: LatLng
        get() = locationRepository.getCurrentLocation()

    fun getFilteredPlaces() : Flow<List<UiPlace>> {
        return combine(getDistinctSplitPlaces(), selectedChipIndex, query) { places, selectedIndex, text ->
            (places[selectedIndex] ?: listOf()).filter {
                // Matching ignores case and checks the title or the short address. An empty query
                // is contained in every string, so it keeps every place.
                it.place.title.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT)) ||
                        it.place.address.addressTextShort.lowercase(Locale.ROOT)
                            .contains(text.lowercase(Locale.ROOT))
            }
        }
            .distinctUntilChanged()
    }

    fun getSelectedLatLng(): StateFlow<LatLng?> = selectedLatLng

    val eventFlow: LiveData<Event<AddressEvent>>
        get() = events

    fun observeLocation() {
        // Each callback replaces the location, which makes buildSplitPlaces sort and group the
        // places again.
        mapController.startLocationUpdate({ lat, lon ->
            selectedLatLng.value =
                LatLng(lat, lon)
        })
    }

    fun stopLocation() {
        mapController.stopLocationUpdate()
    }

    private fun List<Place>.toPlaceItems(distanceIsEnabled: Boolean): List<UiPlace> {
        return map {
            // The analytics params are built once per place for each regroup and shared by all
            // four listeners.
            val analyticsPlace = ParamsMapper.toPlaceParams(it)
            UiPlace(
                place = it,
                distanceIsEnabled = distanceIsEnabled,
                onRouteClickListener = {
                    events.value = Event(
                        AddressEvent.Route(
                            analyticsPlace,
                            it.latLng
                        )
                    )
                },
                onAddressClickListener = {
                    events.value = Event(AddressEvent.PlaceScreen(analyticsPlace, it))
                },
                onCallClickListener = {
                    events.value =
                        Event(AddressEvent.Contacts(analyticsPlace, it.phone))
                },
                onReserveClickListener = {
                    events.value =
                        Event(AddressEvent.ReservationScreen(analyticsPlace, it.id))
                },
            )
        }
    }

    sealed class AddressEvent {
        data class PlaceScreen(val placeParams: PlaceParams, val place: Place) : AddressEvent()
        data class Contacts(val placeParams: PlaceParams, val phone: String) : AddressEvent()
        data class ReservationScreen(
            val placeParams: PlaceParams,
            val id: Int
        ) : AddressEvent()

        data class Route(val placeParams: PlaceParams, val location: LatLng) :
            AddressEvent()
    }

    /**
     * onClick is left out of equals and hashCode, so rebuilt chips that differ only in their
     * lambdas compare equal.
     */
    data class Chip(val category: UiText, var isChecked: Boolean, val onClick: () -> Unit) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != Chip::class.java) return false
            other as Chip
            if (category != other.category) return false
            if (isChecked != other.isChecked) return false
            return true
        }

        override fun hashCode(): Int {
            var result = category.hashCode()
            result = 31 * result + isChecked.hashCode()
            return result
        }
    }
}
