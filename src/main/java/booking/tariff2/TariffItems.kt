/*
 * Lets the tariff screen build its rows under its own name, passing a BookingTariffId where the
 * row model stores a plain id.
 */
package booking.tariff2

import com.zalderia.staff.domain.models.booking.room.BookingTariffId
import com.zalderia.ui.booking.tariff.models.UiBookingPlacementVariantItem
import com.zalderia.ui.booking.tariff.models.UiBookingTariffItem

/** The name the tariff screen uses for its rows. */
typealias BookingTariffItem = UiBookingTariffItem

/**
 * code is unwrapped to code.id; every other argument passes through in order.
 */
fun BookingTariffItem(
    code: BookingTariffId,
    title: String?,
    subtitle: String?,
    priceText: String?,
    selected: Boolean,
    uiPlacementsVariantItems: List<UiBookingPlacementVariantItem>,
    onChooseClick: () -> Unit,
) = UiBookingTariffItem(code.id, title, subtitle, priceText, selected, uiPlacementsVariantItems, onChooseClick)
