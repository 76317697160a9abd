package com.zalderia.ui.booking.summary

import app.ui.binding2.BookingGuestBottomSheetBinding
import app.ui.list.BookingRoomAdapter
import app.ui.list.ClickableItemAdapter
import booking.BookingCountry
import me.SummaryGroupItem

/*
 * The names the booking summary calls its view model, sheet and adapters by; each hands on to the
 * member that does the work.
 */

fun BookingSummaryViewModel.setSelectedCountry(country: BookingCountry?) {
    selectedCountry = country
}

/** The stay dates of the booking being made. */
val BookingSummaryViewModel.uiState get() = rangeState

/** The e-mail subscription box of the customer data. */
fun BookingSummaryViewModel.setMarketingConsent(flag: Boolean) = setTermsAccepted(flag)

/** The country list under the citizenship field. */
val BookingGuestBottomSheetBinding.bshBookingGuestSearchList get() = searchList

fun ClickableItemAdapter.setItems(items: List<BookingCountry>) = submitList(items)

/** Shows [items]; [onCommitted] runs once the list on screen holds them. */
fun ClickableItemAdapter.setItemsWithCallback(items: List<BookingCountry>, onCommitted: () -> Unit) =
    submitList(items, onCommitted)

fun BookingRoomAdapter.setItems(items: List<SummaryGroupItem>) = submitList(items)
