package com.zalderia.ui.booking.tariff.models

import com.zalderia.staff.domain.models.booking.room.BookingPlacementsVariantId

/** The form the tariff screen builds a variant row in, from the variant's code. */
fun UiBookingPlacementVariantItem(
    code: BookingPlacementsVariantId,
    selected: Boolean,
    price: Double,
    benefit: Double?,
    uiPlacements: List<UiBookingPlacementVariantItem.PlacementType>,
    onSelectClick: () -> Unit,
) = UiBookingPlacementVariantItem(code.id, selected, price, benefit, uiPlacements, onSelectClick)
