package com.zalderia.ui.booking.main

import app.booking.guests.GuestGroupItem
import booking.ui.BookingRoomsAdapter

/** Shows the guest [groups] in the adapter, diffed against the groups it holds. */
internal fun BookingRoomsAdapter.submitGroups(groups: List<GuestGroupItem>) = submitList(groups)
