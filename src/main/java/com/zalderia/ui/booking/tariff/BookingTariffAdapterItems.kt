package com.zalderia.ui.booking.tariff

import booking.tariff.BookingTariffAdapter
import booking.tariff2.BookingTariffItem

/** Shows [items] in the adapter, diffed against the tariffs it holds. */
fun BookingTariffAdapter.setItems(items: List<BookingTariffItem>) = submitList(items)
