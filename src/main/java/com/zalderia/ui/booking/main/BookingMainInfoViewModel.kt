/*
 * Turns the shared booking selection into display flows and sends the screen's actions back to the
 * injected BookingSelectionViewModel. The range, guest-group and continue-button flows are all
 * derived from its stateFlow, and each guest-group item carries callbacks that write back into
 * that same object. So a change made through an item returns as a new state and then a new list.
 * Room-selection outcomes go out as one-shot Event values on a LiveData. Promo-code text is held
 * locally and reaches the state only when applyPromoCode runs.
 */
package com.zalderia.ui.booking.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.booking.guests.ChildrenInfoItem
import app.booking.guests.DateRangeArgs
import app.booking.guests.GuestGroupItem
import app.viewmodel.BaseViewModel
import app.viewmodel.Event
import booking.usecases.BookingSelectionViewModel
import com.zalderia.staff.domain.models.booking.BookingGroupId
import com.zalderia.staff.domain.models.booking.BookingState
import com.zalderia.staff.domain.models.booking.guest.BookingGuestType
import com.zalderia.ui.booking.main.model.UiBookingShortRoomInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.collections.firstOrNull
import org.koin.core.component.inject
import ui.booking.mapToRangeStateUi

class BookingMainInfoViewModel : BaseViewModel() {

    /**
     * SelectRoom carries the group whose room is to be picked, and NoRoomSelection is sent when
     * that group is not yet ready for selection.
     */
    sealed class UiEvent {
        class SelectRoom(val groupId: BookingGroupId) : UiEvent()
        object NoRoomSelection : UiEvent()
    }

    private val bookingSelection: BookingSelectionViewModel by inject()
    private val _uiEvent = MutableLiveData<Event<UiEvent>>()

    val uiEvent: LiveData<Event<UiEvent>>
        get() = _uiEvent

    val navigation get() = uiEvent

    /** Marks the pending event handled, so a view built again does not act on it. */
    fun clearNavigation() {
        _uiEvent.value?.contentIfNotHandled
    }

    val rangeState: Flow<DateRangeArgs> = bookingSelection.stateFlow.mapToRangeStateUi()

    val guestGroups: Flow<List<GuestGroupItem>> = bookingSelection.stateFlow.mapToGuestGroupUi()

    val continueBtnEnabled: Flow<Boolean> = bookingSelection.stateFlow.mapToContinueBtnEnabledState()

    /**
     * Repeated equal values are dropped, so collectors react only when the flag actually flips.
     */
    val hasSelection: Flow<Boolean> = bookingSelection.hasSelection.distinctUntilChanged()

    /**
     * Holds the typed text between edits, and stays null until updatePromoCode is first called.
     */
    private var promoCode: String? = null

    /**
     * These aliases return the very same flows, so collecting either name gives identical
     * emissions.
     */
    val groups get() = guestGroups
    val summary get() = rangeState
    val buttonEnabled get() = continueBtnEnabled
    val roomCleared get() = hasSelection

    fun addGroup() = addGuestGroup()
    fun clearRoomSelection() = discardSelection()
    fun onPromoCodeChanged(promoCode: String) = updatePromoCode(promoCode)

    fun addGuestGroup() {
        bookingSelection.updateState(AddGuestGroup)
    }

    fun discardSelection() {
        bookingSelection.clearSelectionFlag()
    }

    fun applyPromoCode() {
        bookingSelection.updateState {
            // Blank text, such as "  ", is saved as null, as is text never entered, while any
            // other text is saved untrimmed.
            it.savePromoCode(promoCode?.run { if (isBlank()) null else this })
        }
    }

    fun updatePromoCode(promoCode: String) {
        this.promoCode = promoCode
    }

    /**
     * A stateless function object, so each addGuestGroup call hands updateState the same
     * transformation.
     */
    private object AddGuestGroup : (BookingState) -> BookingState {
        override fun invoke(state: BookingState): BookingState {
            return state.addNewGuestGroup()
        }
    }

    /**
     * The leading distinctUntilChanged skips equal states, mapLatest abandons a mapping still
     * running when a newer state arrives, and the trailing one drops a list equal to the previous
     * one.
     */
    private fun Flow<BookingState>.mapToGuestGroupUi(): Flow<List<GuestGroupItem>> = distinctUntilChanged().mapLatest { state ->
        val groups = state.guestGroups
        groups.toList().mapIndexed { position, group ->
            // The total group count is only passed along when there is more than one group
            val groupCount = if (groups.size > 1) groups.size else null
            // With three groups, the second gets (1, 3), while a lone group gets (0, null).
            val index = Pair(position, groupCount)

            // Child ids count children only, so for guests adult, child, child they are 0 and 1,
            // but age edits use the guest's own id. selectRoom checks the live state at click time
            // rather than this snapshot.
            GuestGroupItem(
                groupId = group.first,
                index = index,
                adultCount = group.second.countAdult(),
                childCount = group.second.countChild(),
                childAges = group.second.guestGroup.filter { it.guestType == BookingGuestType.CHILD }.mapIndexed { childIndex, child ->
                    ChildrenInfoItem(
                        id = childIndex,
                        age = child.age
                    ) { newAge ->
                        bookingSelection.setGuestAge(group.first, child.id, newAge)
                    }
                },
                roomInfo = state.selectedRooms[group.first]?.let { selectedRoom ->
                    UiBookingShortRoomInfo(
                        roomId = selectedRoom.id,
                        images = selectedRoom.images.firstOrNull(),
                        name = selectedRoom.name ?: "",
                        priceNight = state.selectedVariants[group.first]?.price?.toDouble(),
                        priceSpecial = state.selectedVariants[group.first]?.pricePlusDiscount?.toDouble()
                    )
                },
                onAdultCountChange = { count ->
                    bookingSelection.changeGuestCount(count, guestGroupId = group.first, type = BookingGuestType.ADULT)
                },
                onChildCountChange = { count ->
                    bookingSelection.changeGuestCount(count, guestGroupId = group.first, type = BookingGuestType.CHILD)
                },
                selectRoom = {
                    if (bookingSelection.state.isReadyForSelectRoom(group.first))
                        _uiEvent.setValue(Event(UiEvent.SelectRoom(group.first)))
                    else _uiEvent.setValue(Event(UiEvent.NoRoomSelection))
                },
                cleanRoom = { bookingSelection.updateState { it.clearRoom(group.first) } },
                removeRoom = { bookingSelection.updateState { it.removeGuestGroup(group.first) } }
            )
        }
    }.distinctUntilChanged()

    /**
     * There is no trailing distinctUntilChanged, so equal booleans may be emitted again for
     * distinct states.
     */
    private fun Flow<BookingState>.mapToContinueBtnEnabledState(): Flow<Boolean> = distinctUntilChanged().mapLatest {
        it.isReadyMainBookingInfo()
    }
}
