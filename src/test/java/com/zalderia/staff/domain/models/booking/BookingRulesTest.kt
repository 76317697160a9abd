/*
 * Checks BookingState rules on a fresh state with one guest group, id 0: how guests are added,
 * removed and given ages, when a group is ready for choosing a room, how the price sums the chosen
 * variants, and how daysBetween counts days. Every operation returns a new state that the next
 * call chains on.
 */
package com.zalderia.staff.domain.models.booking

import com.zalderia.staff.domain.models.booking.calendar.BookingRangeDatesState
import com.zalderia.staff.domain.models.booking.guest.BookingGuestId
import com.zalderia.staff.domain.models.booking.guest.BookingGuestType.ADULT
import com.zalderia.staff.domain.models.booking.guest.BookingGuestType.CHILD
import com.zalderia.staff.domain.models.booking.room.BookingPlacementsVariantId
import com.zalderia.staff.domain.models.booking.room.BookingRoom
import app.util2.daysBetween
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class BookingRulesTest {
    private val group = BookingGroupId(0)
    private val state = BookingState(7, "14:00", "12:00")

    /**
     * A null price string gives a variant with no price.
     */
    private fun variant(price: String?) =
        BookingRoom.BookingPlacementsVariant(BookingPlacementsVariantId(1), price?.let(::BigDecimal), null, listOf())

    @Test
    fun childAddedAfterAnAdultLeftGetsItsOwnAge() {
        // Adds a child, removes an adult, then adds a second child; each call returns a new state.
        val children = state.addNewGuest(group, CHILD).removeGuest(group, ADULT).addNewGuest(group, CHILD)
        val aged = children.setGuestAge(group, 3, 5).guestGroups.getValue(group)
        // Only the later child gets age 5, the earlier child keeps 0, and the remaining adult has
        // no age.
        assertEquals(listOf(null, 0, 5), aged.guestGroup.map { it.age })
        assertEquals(1 to 2, aged.countAdult() to aged.countChild())
    }

    @Test
    fun roomChoiceNeedsOrderedDatesAndAnAgeForEveryChild() {
        assertEquals(true, state.isReadyForSelectRoom(group))
        val noAge = state.addNewGuest(group, CHILD).setGuestAge(group, 2, null)
        assertEquals(false, noAge.isReadyForSelectRoom(group))
        // A group id the state does not hold is never ready.
        assertEquals(false, state.isReadyForSelectRoom(BookingGroupId(1)))
        val day = Date(1_800_000_000_000)
        // A range that starts and ends on the same instant is not ordered, so the state is not
        // ready.
        assertEquals(false, state.copy(datesRange = BookingRangeDatesState(day, day)).isReadyForSelectRoom(group))
    }

    @Test
    fun priceSumsTheChosenVariantsAndDroppingAGroupDropsItsChoice() {
        val two = state.addNewGuestGroup()
        val chosen = two.copy(selectedVariants = mapOf(group to variant("4500.50"), BookingGroupId(1) to variant(null)))
        // Group 1's variant has no price, so the sum is group 0's 4500.50 alone.
        assertEquals(BigDecimal("4500.50"), chosen.price)
        // Removing group 0 also removes its chosen variant, leaving a price of zero.
        assertEquals(BigDecimal.ZERO, chosen.removeGuestGroup(group).price)
        assertEquals(false, chosen.isReadyMainBookingInfo())
    }

    @Test
    fun nightsCountTheWholeYearsBetweenTheDates() {
        val from = GregorianCalendar(2023, Calendar.DECEMBER, 30).time
        // The later date comes first. 30 Dec 2023 to 30 Dec 2024 is 366 days because of 29 Feb
        // 2024, the next year adds 365, and three more days reach 2 Jan 2026: 734.
        assertEquals(734, daysBetween(GregorianCalendar(2026, Calendar.JANUARY, 2).time, from))
    }
}
