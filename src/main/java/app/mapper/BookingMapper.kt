/*
 * Turns hotel booking API responses into domain models, and turns a BookingState into the booking
 * request sent back. Response mapping follows one pattern: a null list becomes an empty list, and
 * string codes go through toIntOrNull, giving -1 when missing or not a number. Prices that are
 * present are wrapped in BigDecimal. Room lists are mapped in nested layers, room to tariffs to
 * placement variants to placements, each layer by its own private function. Request building reads
 * the state's selections per guest group id. BookingMapper at the end only forwards to these
 * extension functions.
 */
package app.mapper

import app.mapper.DateUtils.parseIsoDate
import app.mapper.DateUtils.formatDateTime
import com.zalderia.staff.domain.models.booking.BookingCountriesResult
import com.zalderia.staff.domain.models.booking.BookingState
import com.zalderia.staff.domain.models.booking.BookingVerifyResult
import com.zalderia.staff.domain.models.booking.calendar.BookingCalendarResult
import com.zalderia.staff.domain.models.booking.calendar.BookingDayInfo
import com.zalderia.staff.domain.models.booking.guest.BookingCitizenship
import com.zalderia.staff.domain.models.booking.guest.BookingCustomerData
import com.zalderia.staff.domain.models.booking.guest.BookingGuest
import com.zalderia.staff.domain.models.booking.room.BookingPlacementCode
import com.zalderia.staff.domain.models.booking.room.BookingPlacementIndex
import com.zalderia.staff.domain.models.booking.room.BookingPlacementsVariantId
import com.zalderia.staff.domain.models.booking.room.BookingRoom
import com.zalderia.staff.domain.models.booking.room.BookingRoom.BookingAmenity
import com.zalderia.staff.domain.models.booking.room.BookingRoom.BookingPlacement
import com.zalderia.staff.domain.models.booking.room.BookingRoom.BookingPlacementKind
import com.zalderia.staff.domain.models.booking.room.BookingRoom.BookingPlacementsVariant
import com.zalderia.staff.domain.models.booking.room.BookingRoom.BookingPreference
import com.zalderia.staff.domain.models.booking.room.BookingRoom.BookingTariff
import com.zalderia.staff.domain.models.booking.room.BookingRoomType
import com.zalderia.staff.domain.models.booking.room.BookingRoomsList
import com.zalderia.staff.domain.models.booking.room.BookingTariffId
import hotel.AvailabilityResponse
import hotel.BookingRequest
import hotel.BookingRequest.Guest as BookingGuestRequest
import hotel.BookingRequest.Placement as BookingPlacementRequest
import hotel.BookingRequest.RoomReservation as BookingRoomReservation
import hotel.CountriesResponse
import hotel.DailyPrice
import hotel.ReservationRef
import hotel.RoomListResponse
import hotel.RoomListResponse.RatePlan
import hotel.RoomListResponse.RateOffer
import hotel.RoomListResponse.RoomCategory
import hotel.RoomListResponse.RoomPreference
import hotel.RoomListResponse.RoomPrice
import java.math.BigDecimal

/**
 * Each amenity's code becomes an Int, so "12" gives 12 while null or "A1" gives -1; the other
 * fields are copied as they are.
 */
private fun mapAmenities(
    list: List<RoomCategory>?,
): List<BookingAmenity> {
    if (list == null) return emptyList()
    return list.map { amenity ->
        BookingAmenity(
            categoryCode = amenity.categoryCode?.toIntOrNull() ?: -1,
            categoryName = amenity.categoryName,
            kind = amenity.kind,
            name = amenity.name,
            iconPosition = amenity.iconPosition,
        )
    }
}

/**
 * The category code and the preference code are parsed separately, and each falls back to -1 on
 * its own.
 */
private fun mapPreferences(
    list: List<RoomPreference>?,
): List<BookingPreference> {
    if (list == null) return emptyList()
    return list.map { p ->
        BookingPreference(
            categoryCode = p.categoryCode?.toIntOrNull() ?: -1,
            categoryName = p.categoryName,
            code = p.code?.toIntOrNull() ?: -1,
            name = p.name,
        )
    }
}

/**
 * A missing index or an unparsable code gives -1 wrapped in its id type; the kind is looked up
 * from its text through BookingPlacementKind.findByText.
 */
private fun mapPlacements(
    list: List<RoomPrice>?,
): List<BookingPlacement> {
    if (list == null) return emptyList()
    return list.map { p ->
        BookingPlacement(
            index = BookingPlacementIndex(p.index ?: -1),
            code = BookingPlacementCode((p.code)?.toIntOrNull() ?: -1),
            price = p.price?.let { BigDecimal(it) },
            pricePlusDiscount = p.pricePlusDiscount?.let { BigDecimal(it) },
            kind = BookingPlacementKind.findByText(p.kind),
            capacity = p.capacity,
            minAge = p.minAge,
            maxAge = p.maxAge,
        )
    }
}

/**
 * The variant id comes from the plan's position, not from the response: the first plan gets
 * BookingPlacementsVariantId(0) and the second gets 1, so ids are unique only within one tariff's
 * list.
 */
private fun mapPlacementsVariants(
    list: List<RatePlan>?,
): List<BookingPlacementsVariant> {
    if (list == null) return emptyList()
    return list.mapIndexed { i, v ->
        BookingPlacementsVariant(
            code = BookingPlacementsVariantId(i),
            price = v.price?.let { BigDecimal(it) },
            pricePlusDiscount = v.pricePlusDiscount?.let { BigDecimal(it) },
            placements = mapPlacements(v.placements),
        )
    }
}

/**
 * A missing promo flag counts as false, and each tariff's placement variants get their own
 * position-based ids.
 */
private fun mapTariffs(
    list: List<RateOffer>?,
): List<BookingTariff> {
    if (list == null) return emptyList()
    return list.map { t ->
        BookingTariff(
            code = BookingTariffId(t.code?.toIntOrNull() ?: -1),
            name = t.name,
            description = t.description,
            icon = t.icon,
            promo = t.promo ?: false,
            placementsVariants = mapPlacementsVariants(t.placementVariants),
        )
    }
}

fun CountriesResponse.toCountriesResult(): BookingCountriesResult {
    // A country is dropped unless it has both an alpha-3 code and a name; a null country list
    // gives an empty result.
    val countries = countries?.mapNotNull { c ->
        val code = c.codeAlpha3 ?: return@mapNotNull null
        val name = c.name ?: return@mapNotNull null
        BookingCitizenship(code, name)
    }.orEmpty()
    return BookingCountriesResult(
        countries = countries,
    )
}

fun AvailabilityResponse.toCalendarResult(): BookingCalendarResult {
    // Days whose date is missing or not in yyyy-MM-dd form are dropped instead of failing the
    // whole calendar.
    val days = availabilityDate?.mapNotNull { day ->
        day.toDayInfo()
    }.orEmpty()
    return BookingCalendarResult(
        days = days,
    )
}

/**
 * Returns null when the date text can't be parsed, and that null is how toCalendarResult filters
 * out bad days; the price is passed through unchanged.
 */
fun DailyPrice.toDayInfo(): BookingDayInfo? {
    val date = parseIsoDate(this.date) ?: return null
    return BookingDayInfo(price, date)
}

/**
 * A room's code becomes its BookingRoomType, or -1 when missing or not a number; images keep only
 * entries that have a url, and a null room list gives an empty BookingRoomsList.
 */
fun RoomListResponse.toRoomsList(): BookingRoomsList {
    val rooms = roomList?.map { r ->
        BookingRoom(
            id = BookingRoomType(r.code?.toIntOrNull() ?: -1),
            name = r.name,
            description = r.description,
            sizeMetre = r.sizeMetre,
            roomsQuantity = r.roomsQuantity,
            amenities = mapAmenities(r.amenities),
            preferences = mapPreferences(r.preferences),
            images = r.images?.mapNotNull { it.url } ?: emptyList(),
            kind = r.kind,
            occupancy = r.occupancy,
            minPrice = r.minPrice?.let { BigDecimal(it) },
            tariffList = mapTariffs(r.ratePlans),
        )
    }.orEmpty()

    return BookingRoomsList(rooms)
}

/**
 * Missing names and a missing citizenship are sent as empty strings rather than null, and
 * citizenship is sent as its countryCode.
 */
private fun mapGuests(list: List<BookingGuest>): List<BookingGuestRequest> {
    return list.map { g ->
        BookingGuestRequest(
            firstName = g.firstName ?: "",
            middleName = g.middleName ?: "",
            lastName = g.lastName ?: "",
            citizenship = g.citizenship?.countryCode ?: "",
        )
    }
}

/**
 * A missing kind is sent as an empty string and a missing capacity as 1; index and code go out as
 * their raw ids, so -1 values from the response mapping pass through.
 */
private fun mapPlacementRequests(
    list: List<BookingPlacement>?,
): List<BookingPlacementRequest> {
    if (list == null) return emptyList()
    return list.map { p ->
        BookingPlacementRequest(
            index = p.index.id,
            kind = p.kind?.kind ?: "",
            code = p.code.id,
            capacity = p.capacity ?: 1,
        )
    }
}

/**
 * Builds one room reservation per guest group, looking up the room, tariff and variant selected
 * under that same group id. A group with no selection gets -1 codes and no placements. Only the
 * guests returned by filterCorrected are sent. The result is null when the state has no customer
 * data. Null start or end dates go out as empty strings, and present dates go out as yyyy-MM-dd
 * HH:mm:ss.
 */
fun BookingState.toBookingRequest(): BookingRequest? {
    val roomReservations = guestGroups.entries.map { (groupId, group) ->
        BookingRoomReservation(
            roomTypeCode = selectedRooms[groupId]?.id?.code ?: -1,
            ratePlanCode = selectedTariffs[groupId]?.code?.id ?: -1,
            placements = mapPlacementRequests(
                selectedVariants[groupId]?.placements
            ),
            guests = mapGuests(group.filterCorrected()),
        )
    }

    val customerData = this.customerData ?: return null
    return BookingRequest(
        hotelReservations = roomReservations,
        hotelCode = hotelCode.code,
        promoCode = promoCode,
        startDate = formatDateTime(datesRange.startDate) ?: "",
        endDate = formatDateTime(datesRange.endDate) ?: "",
        customer = mapCustomer(customerData),
    )
}

/**
 * Copies the customer field for field, with phone and email renamed to phoneNumber and
 * emailAddress.
 */
private fun mapCustomer(data: BookingCustomerData): BookingRequest.Customer {
    return BookingRequest.Customer(
        firstName = data.firstName,
        middleName = data.middleName,
        lastName = data.lastName,
        comment = data.comment,
        phoneNumber = data.phone,
        emailAddress = data.email,
        confirmSms = data.confirmSms,
        subscribeEmail = data.subscribeEmail
    )
}

/**
 * A missing terminal code becomes an empty string and a missing request id becomes -1L.
 */
fun ReservationRef.toVerifyResult(): BookingVerifyResult {
    return BookingVerifyResult(
        terminalCode = terminalCode ?: "",
        reservationRequestId = reservationRequestId ?: -1L,
    )
}

/**
 * The calls the repositories make: each hands its response or state to the mapping above.
 */
object BookingMapper {
    fun toCalendarResult(response: AvailabilityResponse): BookingCalendarResult = response.toCalendarResult()

    fun toCountriesResult(response: CountriesResponse): BookingCountriesResult = response.toCountriesResult()

    fun toRoomsList(response: RoomListResponse): BookingRoomsList = response.toRoomsList()

    fun toBookingRequest(state: BookingState): BookingRequest? = state.toBookingRequest()

    fun toVerifyResult(reservation: ReservationRef): BookingVerifyResult = reservation.toVerifyResult()
}
