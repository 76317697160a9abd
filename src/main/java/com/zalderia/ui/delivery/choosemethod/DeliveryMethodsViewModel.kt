/*
 * Drives the screen where the user picks how an order is delivered or collected. On creation it
 * stores the point type in the order repository, asks the points repository to refresh points of
 * that type, and derives whether delivery is available from the result. It then builds one method
 * item per enabled module, or picks a method straight away when the choice is fixed. Each choice
 * saves the delivery type in a background job and sends a one-time navigation event. The pickup,
 * in-retail and room-delivery choices wait for that save before they select the first point.
 */
package com.zalderia.ui.delivery.choosemethod

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalderia.analytics.model.DeliveryOrderParams
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.delivery.DeliveryOrder
import com.zalderia.staff.domain.models.delivery.DeliveryPoint

import app.delivery.DeliveryOrderUc
import app.delivery.DeliveryUc
import app.features.ModuleMenuHelper
import app.analytics.events.AnalyticsTracker
import app.analytics.events.DeliveryEvent
import app.viewmodel.BaseViewModel
import app.viewmodel.Event
import delivery2.UiDeliveryMethod
import app.data.LoadState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import org.koin.core.component.inject

class DeliveryMethodsViewModel(
    private val pointType: DeliveryPoint.PointType,
) : BaseViewModel() {

    /**
     * Wrapped in Event and posted to navigationEvents; DeliveryTypeSelectedEvent carries
     * deliveryAvailable so the next screen gets the check result with the automatically chosen
     * type.
     */
    sealed class DeliveryMethodsEvent {
        object DeliveryChosenEvent : DeliveryMethodsEvent()
        class PointSelectedEvent(val pointId: Long) : DeliveryMethodsEvent()
        object NoPointsEvent : DeliveryMethodsEvent()
        class DeliveryTypeSelectedEvent(
            val deliveryType: DeliveryOrder.DeliveryType,
            val deliveryAvailable: Boolean,
        ) : DeliveryMethodsEvent()
    }

    /**
     * Holds the latest availability check; checkAvailableDelivery starts a new one only when
     * isJobDone reports true for it.
     */
    private var checkJob: Job? = null
    // The chosen delivery type's save: the points' screen reads the order's type when it opens.
    private var deliveryTypeJob: Job? = null
    /**
     * Stays false until a check finishes, and becomes true only when the points refresh returns
     * exactly 1.
     */
    private var deliveryAvailable: Boolean = false

    private val pointsRepository: DeliveryUc by inject()
    private val deliveryRepository: DeliveryOrderUc by inject()
    private val featureFlags: ModuleMenuHelper by inject()
    private val analytics: AnalyticsTracker by inject()

    private val screenMessages: MutableLiveData<LoadState> = MutableLiveData()
    val messages2: LiveData<LoadState>
        get() = screenMessages

    /**
     * Starts empty and is set only when no method is auto-selected, so it can also be set to an
     * empty list when no module is enabled.
     */
    private val methodItemsState = MutableStateFlow<List<UiDeliveryMethod>>(emptyList())
    val methodItems: Flow<List<UiDeliveryMethod>> = methodItemsState

    private val navigationEventsData: MutableLiveData<Event<DeliveryMethodsEvent>> = MutableLiveData()
    val navigationEvents: LiveData<Event<DeliveryMethodsEvent>>
        get() = navigationEventsData

    init {
        checkAvailableDelivery()
    }

    private fun showDeliveryMethods() {
        // With the services module on and a SERVICES point type, pickup is forced and the list is
        // never built.
        if (featureFlags.hasModule("services") && pointType == DeliveryPoint.PointType.SERVICES) {
            val deliveryTypeToSet = DeliveryOrder.DeliveryType.PICKUP
            saveDeliveryType(deliveryTypeToSet)
            navigationEventsData.value =
                Event(DeliveryMethodsEvent.DeliveryTypeSelectedEvent(deliveryTypeToSet, deliveryAvailable))
        } else {
            val itemsToShow = mutableListOf<UiDeliveryMethod>()
            // Each enabled module overwrites this, so it ends as the last enabled type. It is read
            // only when exactly one item exists, and then it matches that item: pickup alone gives
            // PICKUP, while pickup plus room delivery leaves ROOM_DELIVERY but shows both items.
            var deliveryTypeToSet: DeliveryOrder.DeliveryType? = null

            if (featureFlags.hasModule("orderDelivery")) {
                deliveryTypeToSet = DeliveryOrder.DeliveryType.DELIVERY
                val item = UiDeliveryMethod(
                    titleResId = R.string.delivery,
                    imageResId = R.drawable.ic_delivery,
                    onClick = {
                        saveDeliveryType(DeliveryOrder.DeliveryType.DELIVERY)
                        navigationEventsData.value = Event(DeliveryMethodsEvent.DeliveryChosenEvent)
                    }
                )
                itemsToShow.add(item)
            }

            if (featureFlags.hasModule("orderPickup")) {
                deliveryTypeToSet = DeliveryOrder.DeliveryType.PICKUP
                val item = UiDeliveryMethod(
                    titleResId = R.string.delivery_method_pickup,
                    imageResId = R.drawable.ic_pickup,
                    onClick = {
                        saveDeliveryType(DeliveryOrder.DeliveryType.PICKUP)
                        goNextPointScreen()
                    }
                )
                itemsToShow.add(item)
            }

            if (featureFlags.hasModule("orderInRetailPoint")) {
                deliveryTypeToSet = DeliveryOrder.DeliveryType.IN_RETAIL
                val item = UiDeliveryMethod(
                    titleResId = R.string.delivery_method_in_retail,
                    imageResId = R.drawable.ic_in_point,
                    onClick = {
                        saveDeliveryType(DeliveryOrder.DeliveryType.IN_RETAIL)
                        goNextPointScreen()
                    }
                )
                itemsToShow.add(item)
            }

            if (featureFlags.hasModule("orderRoomDelivery")) {
                deliveryTypeToSet = DeliveryOrder.DeliveryType.ROOM_DELIVERY
                val item = UiDeliveryMethod(
                    titleResId = R.string.delivery_method_room,
                    imageResId = R.drawable.ic_room_key,
                    onClick = {
                        saveDeliveryType(DeliveryOrder.DeliveryType.ROOM_DELIVERY)
                        goNextPointScreen()
                    }
                )
                itemsToShow.add(item)
            }
            // A single available method is chosen without showing the list
            if (itemsToShow.size == 1 && deliveryTypeToSet != null) {
                saveDeliveryType(deliveryTypeToSet)
                navigationEventsData.value =
                    Event(DeliveryMethodsEvent.DeliveryTypeSelectedEvent(deliveryTypeToSet, deliveryAvailable))
            } else {
                // Zero or two or more items reach here, so an empty list is published when no
                // module is enabled.
                methodItemsState.value = itemsToShow
            }
        }
    }

    private fun goNextPointScreen() {
        if (deliveryAvailable) {
            launchJobWithDefaults {
                // Waits only for the save held in deliveryTypeJob, which is the most recent one
                // because each save replaces the reference.
                deliveryTypeJob?.join()
                // Only the first fetched point is used; if there are none, no event is sent and
                // the user stays on this screen.
                val firstPoint = pointsRepository.fetchAllPoints().firstOrNull()
                firstPoint?.let {
                    deliveryRepository.updateOrderId(it.id)
                    // LiveData.value may only be set on the main thread, so the event is posted
                    // there.
                    withContext(Dispatchers.Main) {
                        navigationEventsData.value = Event(DeliveryMethodsEvent.PointSelectedEvent(it.id))
                    }
                }
            }
        } else {
            navigationEventsData.value = Event(DeliveryMethodsEvent.NoPointsEvent)
        }
    }

    private fun saveDeliveryType(deliveryType: DeliveryOrder.DeliveryType) {
        analytics.trackDeliveryOrder(
            DeliveryEvent.CLICK_DELIVERY_TYPE_ON_METHODS_SCREEN,
            DeliveryOrderParams(deliveryType.name),
        )
        // Any earlier save job keeps running, but its reference is dropped here.
        deliveryTypeJob = launchJobWithoutErrorHandlerWithDefaults {
            deliveryRepository.updateDeliveryType(deliveryType)
        }
    }

    fun checkAvailableDelivery() {
        if (checkJob.isJobDone()) {
            checkJob = launchLoadableStateJobWithDefaults(screenMessages) {
                deliveryRepository.setPointType(pointType)
                // Any result other than 1, such as 0 or 2, leaves delivery marked unavailable.
                deliveryAvailable = pointsRepository.updateDeliveryPointsByType() == 1
                // showDeliveryMethods sets LiveData values and calls saveDeliveryType, so it is
                // run on the main thread.
                withContext(Dispatchers.Main) {
                    showDeliveryMethods()
                }
            }
        }
    }

    class DeliveryMethodsViewModelFactory(private val pointType: DeliveryPoint.PointType) : ViewModelProvider.NewInstanceFactory() {
        /**
         * The factory ignores modelClass and always builds this view model with the given point
         * type, so the cast holds only when it is asked for this class.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = DeliveryMethodsViewModel(pointType) as T
    }
}
