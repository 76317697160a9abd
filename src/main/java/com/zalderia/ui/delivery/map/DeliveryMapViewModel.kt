/*
 * Backs a delivery map screen by turning a picked map point into a delivery address and exposing
 * addresses, delivery zones, search results and navigation requests as LiveData. The navArgs given
 * at construction choose the path: FROM_ORDER loads zones at start and runs chooseAddress through
 * checkProperties, while any other value runs it through updatePoints, which sets canNavigate for
 * navigateNext. checkProperties, updatePoints and updateDeliveryZones share the loadJob field, and
 * addNewAddress and removeAddress share addressJob; each call starts work only when isJobDone()
 * reports true for that field.
 */
package com.zalderia.ui.delivery.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import app.di3.AppModules
import app.delivery.DeliveryAddressUc
import app.delivery.DeliveryOrderUc
import app.delivery.DeliveryUc
import resource.Resource
import app.viewmodel.BaseViewModel
import app.viewmodel.Event
import app.viewmodel.UiEvent
import com.zalderia.navigation.model.DeliveryMapRouter
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.delivery.DeliveryAddress
import com.zalderia.staff.domain.models.delivery.DeliveryMapFeature
import com.yandex.mapkit.geometry.Point
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

class DeliveryMapViewModel(
    address: DeliveryAddress?,
    private val navArgs: DeliveryMapRouter,
) : BaseViewModel() {
    /**
     * The three use cases are injected lazily by Koin's inject(), so each is resolved on its first
     * use.
     */
    private val addressUseCase: DeliveryAddressUc by inject()
    private val mapRepository: DeliveryUc by inject()
    private val pointRepository: DeliveryOrderUc by inject()

    val addresses: LiveData<List<DeliveryAddress>> =
        addressUseCase.addresses.asLiveData()

    /**
     * Holds the raw search text, which setSearchQuery replaces.
     */
    private val searchQuery = MutableStateFlow("")

    /**
     * debounce(500) emits only after 500 ms pass with no change; for example, typing "a" then "ab"
     * within that time emits just "ab". distinctUntilChanged then drops a value equal to the one
     * before it.
     */
    @OptIn(FlowPreview::class)
    val debouncedQuery: Flow<String> = searchQuery.debounce(500).distinctUntilChanged()

    private val _selectedAddress =
        MutableLiveData<Event<DeliveryAddress>>()
    val selectedAddress: LiveData<Event<DeliveryAddress>>
        get() = _selectedAddress

    private val _deliveryZones =
        MutableLiveData<Resource<List<DeliveryMapFeature>>>()
    val deliveryZones: LiveData<Resource<List<DeliveryMapFeature>>>
        get() = _deliveryZones

    private val _addressSearchResult =
        MutableLiveData<Event<Resource<DeliveryAddress>>>()
    val addressSearchResult: LiveData<Event<Resource<DeliveryAddress>>>
        get() = _addressSearchResult

    private val _navigationEvents = MutableLiveData<Event<NavigationEvent>>()
    val navigationEvents: LiveData<Event<NavigationEvent>>
        get() = _navigationEvents

    private var addressJob: Job? = null
    private var loadJob: Job? = null
    /**
     * Set only by updatePoints and read by navigateNext, so it stays false until a points update
     * has finished.
     */
    private var canNavigate = false

    init {
        // An address with an empty location or city is not selected, and hasInvalidAddress shows a
        // toast for it.
        if (address != null && !hasInvalidAddress(address.location, address.city))
            selectAddress(address)
        if (navArgs == DeliveryMapRouter.FROM_ORDER)
            updateDeliveryZones()
    }

    /**
     * Returns true and posts the "not available" toast when either string is empty; callers then
     * stop.
     */
    private fun hasInvalidAddress(address: String, city: String): Boolean {
        return if (address.isEmpty() || city.isEmpty()) {
            postMessage(UiEvent.Toast(R.string.error_chosen_address_is_not_available))
            true
        } else false
    }

    private fun checkProperties(address: DeliveryAddress) {
        // The properties call's result is not kept; the block's value is the address itself,
        // passed with _addressSearchResult to launchLoadableJobWithDefaults.
        if (loadJob.isJobDone()) loadJob = launchLoadableJobWithDefaults(_addressSearchResult) {
            mapRepository.getDeliveryProperties(coordinates = address.coordinates)
            address
        }
    }

    private fun updatePoints(address: DeliveryAddress) {
        // A count of 1 sets canNavigate to true; 0 or 2 sets it to false.
        if (loadJob.isJobDone()) loadJob = launchLoadableJobWithDefaults(_addressSearchResult) {
            // Moving on is only allowed when the update reports exactly one point
            canNavigate = mapRepository.updatePointsByCoordinates(
                coordinates = address.coordinates
            ) == 1
            address
        }
    }

    fun addNewAddress(address: DeliveryAddress) {
        if (addressJob.isJobDone()) {
            addressJob = launchJob(Dispatchers.IO) {
                addressUseCase.insertAddress(address)
            }
        }
    }

    fun getCurrentLocation(): Point? {
        // Returns null when no default coordinates are configured; otherwise first is used as
        // latitude and second as longitude.
        val location = AppModules.config.params.defaultGeoCoordination ?: return null
        return Point(location.first, location.second)
    }

    /**
     * The navArgs parameter hides the constructor field of the same name, so the caller's value
     * decides the branch.
     */
    fun navigateNext(navArgs: DeliveryMapRouter) {
        when (navArgs) {
            DeliveryMapRouter.FROM_METHODS -> {
                // When canNavigate is false, the screen is sent back to methods at once, with no
                // repository call.
                if (canNavigate) launchJobWithDefaults {
                    val point =
                        mapRepository.fetchAllPoints().firstOrNull()
                    // With no stored point, no navigation event is emitted.
                    if (point == null) return@launchJobWithDefaults
                    pointRepository.updateOrderId(point.id)
                    // LiveData.value may only be set on the main thread, so the event is set there
                    // after updateOrderId.
                    withContext(Dispatchers.Main) {
                        _navigationEvents.value =
                            Event(NavigationEvent.NavigateToPoint(point.id))
                    }
                } else _navigationEvents.value =
                    Event(NavigationEvent.NavigateToMethods)
            }
            DeliveryMapRouter.FROM_ORDER -> {
                _navigationEvents.value = Event(NavigationEvent.NavigateToOrder)
            }
            else -> {}
        }
    }

    fun selectAddress(address: DeliveryAddress) {
        // postValue can be called from init or from any thread; if several posts arrive before the
        // main thread applies them, only the last is delivered.
        _selectedAddress.postValue(Event(address))
    }

    fun removeAddress(id: Long) {
        if (addressJob.isJobDone()) {
            addressJob = launchJob(Dispatchers.IO) {
                addressUseCase.deleteAddress(id)
            }
        }
    }

    fun chooseAddress(
        address: String,
        city: String,
        point: Point,
    ) {
        if (hasInvalidAddress(address, city)) return
        // An address already stored with the same location and city is reused. Otherwise a new
        // address is built whose coordinates are [latitude, longitude] as strings. If addresses
        // has no value yet, a new one is always built.
        val deliveryAddress =
            addresses.value?.find { it.location == address && it.city == city }
                ?: DeliveryAddress(
                    city = city,
                    location = address,
                    coordinates = listOf(
                        point.latitude.toString(),
                        point.longitude.toString()
                    ),
                )
        if (navArgs == DeliveryMapRouter.FROM_ORDER) {
            checkProperties(deliveryAddress)
        } else {
            updatePoints(deliveryAddress)
        }
    }

    fun updateDeliveryZones() {
        if (loadJob.isJobDone()) loadJob =
            launchLoadableJobWithDefaults2(_deliveryZones) {
                // The zones come back as a list, and launchLoadableJobWithDefaults2 delivers them
                // into _deliveryZones.
                mapRepository.getDeliveryZonesSelectedPoint().toList()
            }
    }

    fun setSearchQuery(searchText: String) {
        searchQuery.value = searchText
    }

    class DeliveryMapViewModelFactory(
        private val address: DeliveryAddress?,
        private val navArgs: DeliveryMapRouter,
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored, so this factory always builds a DeliveryMapViewModel and casts it
         * to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return DeliveryMapViewModel(
                address,
                navArgs,
            ) as T
        }
    }

    sealed class NavigationEvent {
        object NavigateToOrder : NavigationEvent()
        class NavigateToPoint(val id: Long) : NavigationEvent()
        object NavigateToMethods : NavigationEvent()
    }
}
