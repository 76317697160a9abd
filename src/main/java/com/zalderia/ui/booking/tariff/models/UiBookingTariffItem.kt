/*
 * Describes one booking tariff row: nullable title, subtitle and price text, a selection flag, its
 * nested placement variants and a choose callback.
 */
package com.zalderia.ui.booking.tariff.models

import app.ui.adapters.Identifiable

class UiBookingTariffItem(
    override val id: Int,
    val title: String?,
    val subtitle: String?,
    val priceText: String?,
    val selected: Boolean,
    val uiPlacementsVariantItems: List<UiBookingPlacementVariantItem>,
    val onChooseClick: () -> Unit,
) : Identifiable {

    /**
     * onChooseClick is left out, so equality and hashCode depend only on displayed data, and
     * rebuilding an item with a new lambda keeps it equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UiBookingTariffItem

        if (id != other.id) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (priceText != other.priceText) return false
        if (selected != other.selected) return false
        // List equality calls UiBookingPlacementVariantItem.equals element by element in order, so
        // nested click lambdas are ignored as well.
        if (uiPlacementsVariantItems != other.uiPlacementsVariantItems) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (priceText?.hashCode() ?: 0)
        result = 31 * result + selected.hashCode()
        result = 31 * result + uiPlacementsVariantItems.hashCode()
        return result
    }

    /**
     * Read-only alias that returns selected unchanged.
     */
    val isSelected: Boolean get() = selected
}
