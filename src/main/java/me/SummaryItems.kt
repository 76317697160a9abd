/*
 * Builds the booking summary's room and guest rows from typed ids by passing each id's raw .id to
 * the row class, with every other argument passed on unchanged and in the same order.
 */
package me

import bookingsummary.UiBookingSummaryGroupItem
import bookingsummary.UiBookingSummaryGuestItem
import com.zalderia.staff.domain.models.booking.BookingGroupId
import com.zalderia.staff.domain.models.booking.guest.BookingCitizenship
import com.zalderia.staff.domain.models.booking.guest.BookingGuestId
import com.zalderia.ui.booking.main.model.UiBookingShortRoomInfo

/** The names the booking summary uses for its room and guest rows. */
typealias SummaryGroupItem = UiBookingSummaryGroupItem
typealias SummaryGuestItem = UiBookingSummaryGuestItem

/**
 * A call with a BookingGroupId reaches this wrapper, which hands groupId.id, the room index with
 * its optional count, the guests and the room info to the row.
 */
fun SummaryGroupItem(
    groupId: BookingGroupId,
    roomIndexWithCount: Pair<Int, Int?>,
    guests: List<UiBookingSummaryGuestItem>,
    shortRoomInfo: UiBookingShortRoomInfo?,
) = UiBookingSummaryGroupItem(groupId.id, roomIndexWithCount, guests, shortRoomInfo)

/**
 * A call with a BookingGuestId reaches this wrapper, which hands id.id and the remaining
 * arguments, click action included, to the guest row.
 */
fun SummaryGuestItem(
    id: BookingGuestId,
    name: String?,
    index: Int,
    citizenship: BookingCitizenship?,
    isEnabled: Boolean,
    isExpanded: Boolean,
    onClickAction: () -> Unit,
) = UiBookingSummaryGuestItem(id.id, name, index, citizenship, isEnabled, isExpanded, onClickAction)
