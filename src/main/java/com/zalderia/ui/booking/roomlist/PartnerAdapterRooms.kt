package com.zalderia.ui.booking.roomlist

import brinovex.partners.PartnerAdapter
import je.UiBookingRoomItem

/** Shows [rooms] in the adapter, diffed against the rooms it holds. */
fun PartnerAdapter.mapRooms(rooms: List<UiBookingRoomItem>) = submitList(rooms)
