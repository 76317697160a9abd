/*
 * Keeps a booking in progress as an immutable value: every change method copies the affected map,
 * edits the copy and returns a new instance, so earlier states stay untouched. Guest groups are
 * keyed by BookingGroupId, and the chosen room, tariff and placement variant sit in three parallel
 * maps under the same keys, which clearRoom empties together. Readiness is layered: correct dates
 * and ages allow room selection, a full set of selections makes the main info ready, and correct
 * guests plus valid customer data allow the booking. The private check-in and check-out times are
 * applied to every new date range.
 */
package com.zalderia.staff.domain.models.booking

import com.zalderia.staff.domain.models.booking.calendar.BookingRangeDatesState
import com.zalderia.staff.domain.models.booking.guest.BookingCitizenship
import com.zalderia.staff.domain.models.booking.guest.BookingCustomerData
import com.zalderia.staff.domain.models.booking.guest.BookingGuestGroup
import com.zalderia.staff.domain.models.booking.guest.BookingGuestId
import com.zalderia.staff.domain.models.booking.guest.BookingGuestType
import com.zalderia.staff.domain.models.booking.room.BookingRoom
import com.zalderia.staff.domain.models.card.Card
import app.mapper.DateUtils.parseTime
import app.mapper.DateUtils.withTimeOf
import java.math.BigDecimal
import java.util.Date

/** Состояние бронирования.
 */

data class BookingState(
    // Код отеля
    val hotelCode: BookingHotelCode,
    // Дата старта и конца проживания
    val datesRange: BookingRangeDatesState,
    val guestGroups: Map<BookingGroupId, BookingGuestGroup>,
    // если ключ в guestGroups есть, то должен быть в остальных мапах тоже.
    val selectedRooms: Map<BookingGroupId, BookingRoom>, // выбранный номер по группе
    val selectedTariffs: Map<BookingGroupId, BookingRoom.BookingTariff>, // выбранный тариф по группе
    val selectedVariants: Map<BookingGroupId, BookingRoom.BookingPlacementsVariant>, // выбранный вариант расселения по группе
    // с кем бронируется (данные)
    val customerData: BookingCustomerData?,
    val promoCode: String?,
    private val checkInTime: Date,
    private val checkOutTime: Date,
) {
    // ================================================================================================================
    // Methods
    // ================================================================================================================

    fun isReadyForSelectRoom(groupId: BookingGroupId): Boolean {
        // Needs both valid dates and correct ages; an unknown groupId yields false because the
        // safe call gives null, which is not true.
        return this.datesRange.isCorrect
                && this.guestGroups[groupId]?.isAgesCorrect() == true
    }

    /**
     * Sums only the placement variant prices; a null price counts as zero and no variants give
     * zero, e.g. prices 1500 and null give 1500.
     */
    val price: BigDecimal
        get() = this.selectedVariants.values
            .fold(BigDecimal.valueOf(0.toLong())) { acc, item -> acc.add(item.price ?: BigDecimal.ZERO) }

    fun isReadyMainBookingInfo(): Boolean {
        // Compares map sizes, not keys, so each of the three selection maps must hold exactly as
        // many entries as there are groups; an empty guestGroups with empty selections passes
        // every check.
        return this.guestGroups.all { isReadyForSelectRoom(it.key) }
                && this.guestGroups.size == this.selectedRooms.size
                && this.guestGroups.size == this.selectedTariffs.size
                && this.guestGroups.size == this.selectedVariants.size
    }

    fun isReadyMakeBooking(): Boolean {
        // Adds guest-level correctness and a customer data record whose isValid is true on top of
        // the main info check; null customer data fails.
        return this.isReadyMainBookingInfo()
                && this.guestGroups.all { it.value.isCorrect() }
                && this.customerData?.isValid == true
    }

    fun initCustomerData(card: Card?): BookingState {
        // Replaces any existing customer data wholesale, keeping only the given card and the
        // default SMS and email flags.
        return this.copy(
            customerData = BookingCustomerData(
                card = card,
                confirmSms = DEFAULT_CONFIRM_SMS,
                subscribeEmail = DEFAULT_SUBSCRIBE_EMAIL
            ),
        )
    }

    fun updateCustomerData(update: (BookingCustomerData) -> BookingCustomerData): BookingState {
        // With no customer data yet, the update lambda receives a fresh record with both flags
        // false, so the lambda never sees null.
        return this.copy(
            customerData = update(this.customerData ?: BookingCustomerData(confirmSms = false, subscribeEmail = false)),
        )
    }

    fun setGuestAge(
        groupId: BookingGroupId,
        guestIndex: Int,
        age: Int?
    ): BookingState {
        // The map is copied before editing so the previous state's map is left as it was.
        val newGroups = this.guestGroups.toMutableMap()
        val group = newGroups[groupId] ?: return this
        newGroups[groupId] = group.setGuestAge(BookingGuestId(guestIndex), age)
        return this.copy(guestGroups = newGroups)
    }

    fun addNewGuest(groupId: BookingGroupId, type: BookingGuestType): BookingState {
        val newGroups = this.guestGroups.toMutableMap()
        val group = newGroups[groupId] ?: return this
        // Same copy-and-replace path as setGuestAge, and an unknown group likewise returns this;
        // the group itself decides how a guest of this type is added.
        newGroups[groupId] = group.addGuest(type)
        return this.copy(guestGroups = newGroups)
    }

    fun removeGuest(groupId: BookingGroupId, type: BookingGuestType): BookingState {
        val newGroups = this.guestGroups.toMutableMap()
        val group = newGroups[groupId] ?: return this
        newGroups[groupId] = group.removeGuest(type)
        return this.copy(guestGroups = newGroups)
    }

    fun addNewGuestGroup(): BookingState {
        val newGroups = this.guestGroups.toMutableMap()
        // The new group takes the next id from getNextId, e.g. ids 0 and 2 give 3, and starts with
        // no room, tariff or variant, so isReadyMainBookingInfo is false until all three are
        // chosen.
        newGroups[getNextId(this.guestGroups)] = BookingGuestGroup()
        return this.copy(guestGroups = newGroups)
    }

    fun removeGuestGroup(groupId: BookingGroupId): BookingState {
        // The check only rejects an empty map; a groupId that is not present passes, leaves the
        // groups unchanged and still has its selections cleared.
        if (this.guestGroups.isEmpty()) throw ArrayIndexOutOfBoundsException("Список групп гостей пуст")
        val newGroups = this.guestGroups.toMutableMap()
        newGroups.remove(groupId)
        // Clearing after removal drops the group's entries from all three selection maps, so the
        // counts compared in isReadyMainBookingInfo still line up.
        return this.copy(guestGroups = newGroups)
            .clearRoom(groupId)
    }

    fun clearAllRooms(): BookingState {
        var newState = this
        // Only ids present in guestGroups are cleared, each pass feeding the previous result into
        // clearRoom, e.g. groups 0 and 1 mean two clearRoom passes.
        this.guestGroups.keys.forEach { newState = newState.clearRoom(it) }
        return newState
    }

    fun clearRoom(groupId: BookingGroupId): BookingState {
        return this.unselectRoom(groupId)
            .unselectTariff(groupId)
            .unselectPlacementVariant(groupId)
    }

    fun updateRange(range: BookingRangeDatesState): BookingState {
        // The caller's start and end dates are each passed through withTimeOf, the start with the
        // stored checkInTime and the end with checkOutTime, and only those two values build the
        // new range.
        return this.copy(
            datesRange = BookingRangeDatesState(
                startDate = range.startDate.withTimeOf(this.checkInTime),
                endDate = range.endDate.withTimeOf(this.checkOutTime)
            ),
        )
    }

    fun updateGuestInfo(
        groupId: BookingGroupId,
        guestIndex: Int,
        firstName: String?,
        middleName: String?,
        surName: String?,
        citizenship: BookingCitizenship?
    ): BookingState {
        val newGroups = this.guestGroups.toMutableMap()
        val group = newGroups[groupId] ?: return this
        // The surName argument is passed on as lastName; the guest is addressed by index as in
        // setGuestAge.
        newGroups[groupId] = group.updateGuestInfo(
            id = BookingGuestId(guestIndex),
            firstName = firstName,
            middleName = middleName,
            lastName = surName,
            citizenship = citizenship,
        )
        return this.copy(guestGroups = newGroups)
    }

    fun selectRoom(groupId: BookingGroupId, room: BookingRoom): BookingState {
        val newRooms = this.selectedRooms.toMutableMap()
        // Overwrites any earlier room for the group; the tariff and variant maps are not touched
        // here.
        newRooms[groupId] = room
        return this.copy(selectedRooms = newRooms)
    }

    fun unselectRoom(groupId: BookingGroupId): BookingState {
        val newRooms = this.selectedRooms.toMutableMap()
        newRooms.remove(groupId)
        return this.copy(selectedRooms = newRooms)
    }

    fun selectTariff(groupId: BookingGroupId, tariff: BookingRoom.BookingTariff): BookingState {
        val newTariffs = this.selectedTariffs.toMutableMap()
        newTariffs[groupId] = tariff
        return this.copy(selectedTariffs = newTariffs)
    }

    fun unselectTariff(groupId: BookingGroupId): BookingState {
        val newTariffs = this.selectedTariffs.toMutableMap()
        newTariffs.remove(groupId)
        return this.copy(selectedTariffs = newTariffs)
    }

    fun selectPlacementVariant(
        groupId: BookingGroupId,
        placementsVariant: BookingRoom.BookingPlacementsVariant
    ): BookingState {
        val newRooms = this.selectedVariants.toMutableMap()
        newRooms[groupId] = placementsVariant
        return this.copy(selectedVariants = newRooms)
    }

    fun unselectPlacementVariant(groupId: BookingGroupId): BookingState {
        val newRooms = this.selectedVariants.toMutableMap()
        newRooms.remove(groupId)
        return this.copy(selectedVariants = newRooms)
    }

    fun savePromoCode(code: String?): BookingState {
        // Stores the code as given; null removes a saved promo code.
        return this.copy(promoCode = code)
    }

    // ================================================================================================================
    // Constructor
    // ================================================================================================================
    /** Конструктор по коду отеля и времени заезда/выезда.
     *
     * - Хардкод даты старта и конца.
     * - Создание первой группы гостей.
     * - Создание пустых данных о выборе тарифов, вариации расселения и номер.
     * - Время заезда/выезда из переданных строк, иначе даты по умолчанию.
     */
    constructor(code: Int, checkInTime: String?, checkOutTime: String?) : this(
        hotelCode = BookingHotelCode(code),
        datesRange = BookingRangeDatesState(
            startDate = DEFAULT_START_DATE.withTimeOf(
                parseTime(checkInTime)
            ),
            endDate = DEFAULT_END_DATE.withTimeOf(
                parseTime(checkOutTime)
            )
        ),

        guestGroups = mapOf(BookingGroupId(FIRST_ID) to BookingGuestGroup()),
        selectedRooms = mapOf(),
        selectedTariffs = mapOf(),
        selectedVariants = mapOf(),

        customerData = null,

        promoCode = null,

        checkInTime = parseTime(checkInTime) ?: DEFAULT_START_DATE,
        checkOutTime = parseTime(checkOutTime) ?: DEFAULT_END_DATE,
    )
}
