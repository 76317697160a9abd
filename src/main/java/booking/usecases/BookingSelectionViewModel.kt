/*
 * Passes booking state reads and edits through to the repository. Changing dates, a guest age or a
 * guest count also clears the room choices that change affects. When that clearing removes a room
 * that was actually selected, a hasSelection flag is raised for observers. The flag stays raised
 * until clearSelectionFlag resets it.
 */
package booking.usecases

import app.booking.repository.BookingRepository
import com.zalderia.staff.domain.models.booking.BookingGroupId
import com.zalderia.staff.domain.models.booking.BookingState
import com.zalderia.staff.domain.models.booking.calendar.BookingRangeDatesState
import com.zalderia.staff.domain.models.booking.guest.BookingGuestType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import com.zalderia.staff.domain.models.booking.guest.BookingGuestId

class BookingSelectionViewModel internal constructor(
    private val bookingRepository: BookingRepository
) {

    /**
     * Null repository states are dropped, so collectors only receive a loaded BookingState.
     */
    val stateFlow: Flow<BookingState> = bookingRepository.stateFlow.filterNotNull()
    /**
     * Set to true by clearRoom or clearAllRooms when they drop a real selection; only
     * clearSelectionFlag sets it back to false.
     */
    private val _hasSelection = MutableStateFlow(false)

    val hasSelection: Flow<Boolean> get() = _hasSelection

    fun clearSelectionFlag() {
        _hasSelection.value = false
    }

    fun discardChanges() {
        bookingRepository.resetState()
    }

    val state: BookingState
        get() = bookingRepository.state

    fun updateState(update: (BookingState) -> BookingState) {
        bookingRepository.updateState(update)
    }

    /**
     * A new date range voids every group's room choice, so all rooms are cleared after the range
     * is stored.
     */
    fun setDateRange(rangeDatesState: BookingRangeDatesState) {
        bookingRepository.updateState { it.updateRange(rangeDatesState) }
        clearAllRooms()
    }

    fun setGuestAge(groupId: Int, guestIndex: Int, age: Int?) {
        bookingRepository.updateState { it.setGuestAge(BookingGroupId(groupId), guestIndex, age) }
        clearRoom(groupId)
    }

    fun changeGuestCount(count: Int, groupId: Int, type: BookingGuestType) {
        bookingRepository.updateState {
            // An unknown group leaves the state unchanged, but clearRoom still runs below.
            val group = it.guestGroups[BookingGroupId(groupId)] ?: return@updateState it
            val guestCount = when (type) {
                BookingGuestType.ADULT -> group.countAdult()
                BookingGuestType.CHILD -> group.countChild()
            }
            when {
                // Only one guest is added or removed per call, whatever the gap; a count of 4
                // against 2 adults adds a single adult.
                count > guestCount -> it.addNewGuest(BookingGroupId(groupId), type)
                count < guestCount -> it.removeGuest(BookingGroupId(groupId), type)
                else -> it
            }
        }
        clearRoom(groupId)
    }

    private fun clearRoom(groupId: Int) {
        // The check must come before the state update, because once the room is removed the key is
        // gone and the flag would never be set.
        if (state.selectedRooms.containsKey(BookingGroupId(groupId))) {
            _hasSelection.value = true
        }
        bookingRepository.updateState { it.clearRoom(BookingGroupId(groupId)) }
    }

    private fun clearAllRooms() {
        if (state.selectedRooms.values.isNotEmpty()) {
            _hasSelection.value = true
        }
        bookingRepository.updateState { it.clearAllRooms() }
    }

    // The forms the screens call, with the typed ids of the booking state.
    fun setGuestAge(groupId: BookingGroupId, guestId: BookingGuestId, age: Int?) =
        setGuestAge(groupId.id, guestId.id, age)

    fun changeGuestCount(count: Int, guestGroupId: BookingGroupId, type: BookingGuestType) =
        changeGuestCount(count, guestGroupId.id, type)
}
