/*
 * Exposes one booking's rooms as UI items and turns taps on them into navigation events. The list
 * comes from the repository's rooms flow, and each emission is mapped into items with click
 * callbacks. A refresh through the use case starts as soon as the view model is created, and its
 * loading state goes to messageEvents. Screens observe navigationEvents to open room details or
 * room booking.
 */
package com.zalderia.ui.booking.roomlist

import je.UiBookingRoomItem
import com.zalderia.staff.domain.models.booking.BookingGroupId
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalderia.staff.domain.models.booking.room.BookingRoom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ui.booking.AmenityUiMapper
import org.koin.core.component.inject
import app.booking.repository.BookingRoomsRepository
import resource.Resource
import booking.usecases.BookingGuestsUseCase
import app.viewmodel.BaseViewModel
import app.viewmodel.Event

/**
 * The constructor is private, so instances come from BookingRoomListViewModelFactory, which
 * supplies the booking id.
 */
class BookingRoomListViewModel private constructor(private val bookingId: Int) : BaseViewModel() {

    private val staffSession: BookingRoomsRepository by inject()
    private val roomUseCase: BookingGuestsUseCase by inject()
    private val priceFormatter: AmenityUiMapper by inject()

    /**
     * Each repository emission is remapped in full, so every item gets fresh callbacks tied to
     * this view model.
     */
    val rooms: Flow<List<UiBookingRoomItem>> = this.staffSession.rooms.map { it.roomList.toRoomItems() }

    private val _messageEvents = MutableLiveData<Resource<Unit>>()
    val messageEvents: LiveData<Resource<Unit>> = _messageEvents

    private val _navigationEvents = MutableLiveData<Event<NavigationEvent>>()
    val navigationEvents: LiveData<Event<NavigationEvent>> = _navigationEvents

    init {
        // Runs in init so the first refresh starts without any call from the screen.
        updateRoomList()
    }

    /**
     * Both callbacks send the view model's bookingId together with the room id's code; price is
     * null when minPrice is null.
     */
    private fun List<BookingRoom>.toRoomItems(): List<UiBookingRoomItem> {
        return this.map {
            UiBookingRoomItem(
                id = it.id,
                images = it.images,
                popularAmenities = priceFormatter.getSortedVisibleAmenities(it),
                occupancy = it.occupancy,
                freeRooms = it.roomsQuantity,
                areaMeter = it.sizeMetre,
                roomName = it.name,
                price = it.minPrice?.toDouble(),
                onRoomClick = {
                    _navigationEvents.value = Event(NavigationEvent.OpenRoomDetails(bookingId, it.id.code))
                },
                onBookClick = {
                    _navigationEvents.value = Event(NavigationEvent.OpenRoomBooking(bookingId, it.id.code))
                }
            )
        }
    }

    // Refreshes the rooms of this booking; loading state is reported through messageEvents.
    fun updateRoomList() {
        launchLoadableJobWithDefaults2(_messageEvents) {
            roomUseCase.updateGuestCounts(bookingId)
        }
    }

    /**
     * Same as updateRoomList.
     */
    fun loadRooms() = updateRoomList()

    companion object {
        // The capitalized function reads like a constructor call at the call site, which needs
        // this suppression.
        @Suppress("FunctionName")
        fun Factory(groupId: BookingGroupId) = BookingRoomListViewModelFactory(groupId.id)
    }

    /**
     * Each event is wrapped in Event before it is posted to navigationEvents.
     */
    sealed class NavigationEvent() {
        class OpenRoomDetails(val bookingId: Int, val roomId: Int) : NavigationEvent()
        class OpenRoomBooking(val bookingId: Int, val roomId: Int) : NavigationEvent()
    }

    class BookingRoomListViewModelFactory(private val bookingId: Int) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BookingRoomListViewModel(bookingId) as T
        }
    }
}
