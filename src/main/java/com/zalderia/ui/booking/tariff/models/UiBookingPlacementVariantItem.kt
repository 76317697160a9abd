/*
 * Holds one placement-variant row for booking tariffs: its price, optional benefit, selection flag
 * and placement icons, plus a select callback.
 */
package com.zalderia.ui.booking.tariff.models

import app.ui.adapters.Identifiable

class UiBookingPlacementVariantItem(
    override val id: Int,
    val selected: Boolean,
    val price: Double,
    val benefit: Double?,
    val uiPlacements: List<PlacementType>,
    val onSelectClick: () -> Unit,
) : Identifiable {

    /**
     * uiPlacements is an ordered list of these, so DIVIDER entries sit in the same sequence as the
     * person kinds.
     */
    enum class PlacementType { ADULT, CHILD, OUTLINE_CHILD, DIVIDER }

    /**
     * Compares every field except onSelectClick, so items with equal data but new lambdas count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UiBookingPlacementVariantItem

        if (id != other.id) return false
        if (selected != other.selected) return false
        if (price != other.price) return false
        if (benefit != other.benefit) return false
        if (uiPlacements != other.uiPlacements) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + selected.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + (benefit?.hashCode() ?: 0)
        result = 31 * result + uiPlacements.hashCode()
        return result
    }
}
