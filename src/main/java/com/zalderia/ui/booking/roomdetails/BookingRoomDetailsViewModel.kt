/*
 * Exposes one room as flows: the repository's room list is narrowed to the entry whose id equals
 * the constructor value, and each emission is mapped into sorted visible amenities and category
 * groups.
 */
package com.zalderia.ui.booking.roomdetails

import app.ui.amenities.UiCategoryAmenity
import app.ui.amenities.UiPriorityAmenity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalderia.staff.domain.models.booking.room.BookingRoom
import com.zalderia.staff.domain.models.booking.room.BookingRoomType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ui.booking.AmenityUiMapper
import org.koin.core.component.inject
import app.booking.repository.BookingRoomsRepository
import app.viewmodel.BaseViewModel

class BookingRoomDetailsViewModel private constructor(
    private val roomId: BookingRoomType
) : BaseViewModel() {

    /**
     * The constructor is private, so this factory is how the model gets built; it returns this
     * model whatever modelClass is requested.
     */
    class ViewModelFactory(private val roomId: BookingRoomType) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BookingRoomDetailsViewModel(roomId) as T
        }
    }

    /**
     * The repository is resolved when roomFlow is initialized; the mapper only once a derived flow
     * is collected.
     */
    private val repository: BookingRoomsRepository by inject()
    private val calculator: AmenityUiMapper by inject()

    // Emits null while the room is not in the current list.
    val roomFlow: Flow<BookingRoom?> = repository
        .rooms
        .map { list -> list.roomList.firstOrNull { it.id == roomId } }
    /**
     * Every roomFlow emission, including null, reaches the mapper, and each collector of these
     * flows runs its own upstream collection of the repository.
     */
    val itemsFlow: Flow<List<UiPriorityAmenity>> = roomFlow.map { room ->
        calculator.getSortedVisibleAmenities(room)
    }
    val pricesFlow: Flow<List<UiCategoryAmenity>> = roomFlow.map { room ->
        calculator.groupAmenitiesByCategory(room)
    }
}
