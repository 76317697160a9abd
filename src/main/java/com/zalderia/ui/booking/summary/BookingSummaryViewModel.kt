/*
 * Drives the booking summary screen: it reads shared booking state from an injected selection
 * store, turns it into flows for the date range, guest groups and customer data, and writes every
 * user edit back through updateState. On creation it starts loading countries and, when no
 * customer data exists yet, seeds it from the card service. Each guest row carries a click
 * callback that posts a BookingGuestInfo event, and the edited copy comes back through
 * updateGuestInfo. Continue either starts verification, with its result posted to
 * bookingResultEvent, or posts continueEvent when the state is not yet ready.
 */
package com.zalderia.ui.booking.summary

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di3.AppModules
import app.usecases.card.CardUc
import app.viewmodel.BaseViewModel
import app.viewmodel.Event
import resource.Resource
import booking.BookingCountry
import booking.usecases.BookingCountriesUseCase
import booking.usecases.BookingSelectionViewModel
import booking.usecases.BookingVerifyUseCase
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.booking.BookingGroupId
import com.zalderia.staff.domain.models.booking.BookingState
import com.zalderia.staff.domain.models.booking.guest.BookingCitizenship
import com.zalderia.staff.domain.models.booking.guest.BookingGuestId
import com.zalderia.staff.domain.models.booking.guest.BookingGuestType
import com.zalderia.ui.booking.main.model.UiBookingShortRoomInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import org.koin.core.component.inject
import ui.booking.mapToRangeStateUi
import me.SummaryGroupItem
import me.SummaryGuestItem

class BookingSummaryViewModel : BaseViewModel() {

    private val cardService : CardUc by inject()
    /**
     * The single source of screen state: every exposed flow derives from its stateFlow and every
     * setter below mutates it, so edits show up in those flows.
     */
    private val bookingStore: BookingSelectionViewModel by inject()
    private val bookingService: BookingVerifyUseCase by inject()
    private val countriesService: BookingCountriesUseCase by inject()

    val rangeState = bookingStore.stateFlow.mapToRangeStateUi()
    val guestGroupsFlow = bookingStore.stateFlow.mapToBookingGroupUi()
    /**
     * Emits null until the init job or an earlier visit has filled in customer data.
     */
    val customerDataFlow = bookingStore.stateFlow.map { it.customerData }

    private val _guestInfoEvent = MutableLiveData<Event<BookingGuestInfo>>()
    val guestInfoEvent: LiveData<Event<BookingGuestInfo>> get() = _guestInfoEvent
    private val _continueEvent = MutableLiveData<Event<Unit>>()
    val continueEvent: LiveData<Event<Unit>> get() = _continueEvent
    private val _bookingResultEvent = MutableLiveData<Event<Resource<Unit>>>()
    val bookingResultEvent: LiveData<Event<Resource<Unit>>> get() = _bookingResultEvent
    var selectedCountry: BookingCountry? = null

    /**
     * Read once at construction; either side is null when the config has no booking params.
     */
    val stayDates = Pair(
        AppModules.config.params.bookingParams?.checkInTime,
        AppModules.config.params.bookingParams?.checkOutTime
    )

    init {
        loadCountries()

        launchJobWithDefaults {
            // Keeps customer data that is already present from being replaced with card data.
            if (bookingStore.state.customerData != null) return@launchJobWithDefaults
            val card = cardService.getCard()
            bookingStore.updateState { it.initCustomerData(card) }
        }
    }

    private fun loadCountries() {
        launchJobWithDefaults {
            countriesService.loadCountries()
        }
    }

    /**
     * The first distinctUntilChanged skips repeated states, mapLatest drops an unfinished mapping
     * when a newer state arrives, and the last distinctUntilChanged suppresses equal result lists.
     */
    private fun Flow<BookingState>.mapToBookingGroupUi(): Flow<List<SummaryGroupItem>> {
        return this
            .distinctUntilChanged()
            .mapLatest { bookingState ->
                bookingState.guestGroups.toList().mapIndexed { index, (groupId, guestInfoGroup) ->
                    var firstGuest = true
                    // roomIndexWithCount is a zero-based index plus the group count only when
                    // there are several groups, e.g. two groups give (0, 2) and (1, 2), while a
                    // single group gives (0, null).
                    SummaryGroupItem(
                        groupId = groupId,
                        roomIndexWithCount = Pair(
                            index,
                            bookingState.guestGroups.size.takeIf { it > 1 }
                        ),
                        guests = guestInfoGroup.guestGroup.map { guest ->
                            val isPrimary = firstGuest.also {
                                // The flag is declared inside mapIndexed, so it resets per group
                                // and only the first guest of each group is marked primary.
                                firstGuest = false
                            }
                            // Exhaustive over the two guest types, so adding a type requires a new
                            // label here.
                            val guestTypeRes = when (guest.guestType) {
                                BookingGuestType.ADULT -> R.string.booking_adult_label
                                BookingGuestType.CHILD -> R.string.booking_child_label
                            }
                            SummaryGuestItem(
                                guest.id,
                                guest.shortName,
                                guestTypeRes,
                                guest.citizenship,
                                guest.isFullCorrect,
                                isPrimary
                            ) {
                                // The callback captures this group and guest, replaces null names
                                // with empty strings and converts citizenship to BookingCountry
                                // for the edit screen.
                                _guestInfoEvent.value = Event(
                                    BookingGuestInfo(
                                        key = groupId,
                                        id = guest.id,
                                        firstName = guest.firstName.orEmpty(),
                                        middleName = guest.middleName.orEmpty(),
                                        lastName = guest.lastName.orEmpty(),
                                        guestTypeRes = guestTypeRes,
                                        citizenship = guest.citizenship?.let {
                                            BookingCountry(
                                                it.countryCode,
                                                it.countryName
                                            )
                                        }
                                    )
                                )
                            }
                        },
                        shortRoomInfo = bookingState.selectedRooms
                            .get(groupId)
                            ?.let { room ->
                                val roomVariant = bookingState.selectedVariants.get(groupId)
                                // shortRoomInfo stays null when the group has no selected room;
                                // prices are null when no variant is selected for that group.
                                UiBookingShortRoomInfo(
                                    id = room.id.code,
                                    imageUrl = room.images.firstOrNull(),
                                    roomName = room.name.orEmpty(),
                                    price = roomVariant?.price?.toDouble(),
                                    oldPrice = roomVariant?.pricePlusDiscount?.toDouble()
                                )
                            }
                    )
                }
            }
            .distinctUntilChanged()
    }

    /**
     * Rebuilt on every access from the current loaded value, so it is empty until loadCountries
     * has produced a list.
     */
    val countryList: List<BookingCountry>
        get() = countriesService.countries.value?.countries?.map {
            BookingCountry(it.countryCode, it.countryName)
        } ?: emptyList()

    /**
     * Writes the flag to confirmSms.
     */
    fun setCustomerFlag(flag: Boolean) {
        bookingStore.updateState { state ->
            state.updateCustomerData { customerData ->
                customerData.copy(confirmSms = flag)
            }
        }
    }

    fun onContinueClicked() {
        // When ready, verification runs as a loadable job that reports to _bookingResultEvent;
        // otherwise only continueEvent fires and nothing is sent.
        if (bookingStore.state.isReadyMakeBooking()) {
            launchLoadableJobWithDefaults(_bookingResultEvent) {
                bookingService.verify()
            }
        } else {
            _continueEvent.value = Event(Unit)
        }
    }

    /**
     * Each setter copies the customer data with one field replaced, leaving the other fields as
     * they were.
     */
    fun setEmail(email: String) {
        bookingStore.updateState { state ->
            state.updateCustomerData { customerData ->
                customerData.copy(
                    email = email
                )
            }
        }
    }

    fun setFirstName(firstName: String) {
        bookingStore.updateState { state ->
            state.updateCustomerData {
                customerData -> customerData.copy(firstName = firstName)
            }
        }
    }

    fun setLastName(lastName: String) {
        bookingStore.updateState { state ->
            state.updateCustomerData {
                customerData -> customerData.copy(lastName = lastName)
            }
        }
    }

    fun setMiddleName(middleName: String) {
        bookingStore.updateState { state ->
            state.updateCustomerData {
                customerData -> customerData.copy(middleName = middleName)
            }
        }
    }

    fun setPhone(phone: String) {
        bookingStore.updateState { state ->
            state.updateCustomerData {
                    customerData -> customerData.copy(phone = phone)
            }
        }
    }

    /**
     * Writes the flag to subscribeEmail.
     */
    fun setTermsAccepted(flag: Boolean) {
        bookingStore.updateState { state ->
            state.updateCustomerData { customerData ->
                customerData.copy(subscribeEmail = flag)
            }
        }
    }

    /**
     * Reverses the conversion made in the row callback: the group key and raw guest id locate the
     * guest, and BookingCountry becomes BookingCitizenship again.
     */
    fun updateGuestInfo(guestInfo: BookingGuestInfo) {
        bookingStore.updateState { state ->
            state.updateGuestInfo(
                guestInfo.key,
                guestInfo.id.id,
                guestInfo.firstName,
                guestInfo.middleName,
                guestInfo.lastName,
                guestInfo.citizenship?.let {
                    BookingCitizenship(
                        it.code,
                        it.name
                    )
                }
            )
        }
    }

    /**
     * Carries one guest between the summary and the edit screen; key is the guest's group and
     * guestTypeRes is the label resource chosen in mapToBookingGroupUi.
     */
    data class BookingGuestInfo(
        val key: BookingGroupId,
        val id: BookingGuestId,
        val firstName: String?,
        val middleName: String?,
        val lastName: String?,
        @StringRes
        val guestTypeRes: Int,
        val citizenship: BookingCountry?
    )
}
