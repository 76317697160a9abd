/*
 * Builds the tariff list for one room type of a booking and tracks which placement variant the
 * user picked for each tariff. The tariffs flow combines the repository's room list with the
 * selectedVariants map, so an emission from either rebuilds every item. Each variant item's click
 * handler writes into selectedVariants, and the next rebuild marks that variant as chosen. Each
 * tariff item's click handler reads that map, pushes the room, tariff and variant into the shared
 * selection store, and reports the outcome through events.
 */
package com.zalderia.ui.booking.tariff

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.booking.repository.BookingRoomsRepository
import app.viewmodel.BaseViewModel
import app.viewmodel.Event
import com.zalderia.ui.booking.tariff.models.UiBookingPlacementVariantItem as BookingPlacementVariantItem
import booking.tariff2.BookingTariffItem
import booking.usecases.BookingSelectionViewModel
import com.zalderia.staff.domain.models.booking.BookingId
import com.zalderia.staff.domain.models.booking.room.BookingPlacementsVariantId
import com.zalderia.staff.domain.models.booking.room.BookingRoom
import com.zalderia.staff.domain.models.booking.room.BookingRoomType
import com.zalderia.staff.domain.models.booking.room.BookingRoomsList
import com.zalderia.staff.domain.models.booking.room.BookingTariffId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import org.koin.core.component.inject

class BookingTariffsViewModel(
    private val bookingId: BookingId, private val roomTypeId: BookingRoomType
) : BaseViewModel() {

    /**
     * Ignores modelClass and always builds a BookingTariffsViewModel for the given booking and
     * room type, so it must only be requested for that class.
     */
    class BookingTariffsViewModelFactory(
        private val bookingId: BookingId, private val roomTypeId: BookingRoomType,
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            BookingTariffsViewModel(bookingId, roomTypeId) as T
    }

    private val bookingRepository: BookingRoomsRepository by inject()
    private val store: BookingSelectionViewModel by inject()

    /**
     * Maps each tariff code to its chosen variant code. It starts empty, so at first no variant is
     * marked as selected.
     */
    private val selectedVariants =
        MutableStateFlow(mapOf<BookingTariffId, BookingPlacementsVariantId?>())
    val tariffs: Flow<List<BookingTariffItem>> =
        combine(bookingRepository.rooms, selectedVariants) { rooms, variants ->
            buildTariffs(rooms, variants)
        }

    /**
     * Returns an empty list when no room matches roomTypeId or when the matching room has a null
     * tariff list.
     */
    private fun buildTariffs(
        list: BookingRoomsList,
        map: Map<BookingTariffId, BookingPlacementsVariantId?>,
    ): List<BookingTariffItem> = list.roomList.find { it.id == roomTypeId }?.let { room ->
        room.tariffList?.map { tariff ->
            BookingTariffItem(
                tariff.code,
                tariff.name,
                tariff.description,
                tariff.icon,
                tariff.promo,
                mapVariants(tariff.placementsVariants, map[tariff.code], tariff.code)
            ) {
                // Reads the map when the click happens, not the map passed into this build, so it
                // sees the latest choice.
                val variant = tariff.placementsVariants.find {
                    it.code == selectedVariants.value[tariff.code]
                }
                if (variant != null) {
                    // Room, tariff and variant are applied together in a single updateState call,
                    // chained on the same state.
                    store.updateState {
                        it.selectRoom(bookingId, room)
                            .selectTariff(bookingId, tariff)
                            .selectPlacementVariant(bookingId, variant)
                    }
                    mutableEvents.value = Event(SelectionResult.Selected)
                } else {
                    // Clicking a tariff before any of its variants is picked only reports
                    // NotSelected and leaves the store untouched.
                    mutableEvents.value = Event(SelectionResult.NotSelected)
                }
            }
        }
    } ?: listOf()

    private fun mapVariants(
        list: List<BookingRoom.BookingPlacementsVariant>,
        id: BookingPlacementsVariantId?,
        tariffId: BookingTariffId
    ): List<BookingPlacementVariantItem> {
        // A missing price shows as 0.0, while a missing pricePlusDiscount stays null.
        return list.map { variant ->
            BookingPlacementVariantItem(
                variant.code,
                variant.code == id,
                variant.price?.toDouble() ?: 0.0,
                variant.pricePlusDiscount?.toDouble(),
                buildPlacements(variant.placements)
            ) {
                // Copies the map before writing because StateFlow emits only when the new value
                // differs from the current one. Picking the variant that is already chosen yields
                // an equal map and triggers no rebuild.
                val map = selectedVariants.value.toMutableMap()
                map[tariffId] = variant.code
                selectedVariants.value = map
            }
        }
    }

    private fun buildPlacements(list: List<BookingRoom.BookingPlacement>): List<BookingPlacementVariantItem.PlacementType> {
        val types = mutableListOf<BookingPlacementVariantItem.PlacementType>()
        // sortedBy puts placements with a null kind first, and the next line skips them.
        list.sortedBy { it.kind?.ordinal }.forEach { placement ->
            val kind = placement.kind ?: return@forEach
            val (type, divider) = when (kind) {
                BookingRoom.BookingPlacementKind.ADULT ->
                    BookingPlacementVariantItem.PlacementType.ADULT to false
                BookingRoom.BookingPlacementKind.CHILD ->
                    BookingPlacementVariantItem.PlacementType.CHILD to false
                BookingRoom.BookingPlacementKind.EXTRA_ADULT ->
                    BookingPlacementVariantItem.PlacementType.ADULT to true
                BookingRoom.BookingPlacementKind.EXTRA_CHILD ->
                    BookingPlacementVariantItem.PlacementType.CHILD to true
                BookingRoom.BookingPlacementKind.EXTRA_CHILD_WITHOUT_BED ->
                    BookingPlacementVariantItem.PlacementType.OUTLINE_CHILD to true
            }
            // Extra placements are separated from the main ones by a single divider
            if (divider && types.none { it == BookingPlacementVariantItem.PlacementType.DIVIDER }) {
                types.add(BookingPlacementVariantItem.PlacementType.DIVIDER)
            }
            // A null capacity adds nothing. For example, a sorted ADULT placement with capacity 2
            // followed by EXTRA_CHILD with capacity 1 gives ADULT, ADULT, DIVIDER, CHILD.
            repeat(placement.capacity ?: 0) {
                types.add(type)
            }
        }
        return types
    }

    /**
     * Set through value from the click handlers, so those handlers must run on the main thread.
     */
    private val mutableEvents = MutableLiveData<Event<SelectionResult>>()
    val events: LiveData<Event<SelectionResult>>
        get() = mutableEvents

    sealed class SelectionResult {
        object Selected : SelectionResult()
        object NotSelected : SelectionResult()
    }
}
