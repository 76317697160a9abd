/*
 * Pairs an amenity label with a drawable icon and uses the label's hash code as the list id.
 */
package app.ui.amenities

import androidx.annotation.DrawableRes
import app.ui.adapters.Identifiable

data class UiPriorityAmenity(val text: String, @DrawableRes val iconRes: Int): Identifiable {
    /**
     * Computed once at construction, so two amenities with the same text share an id regardless of
     * icon.
     */
    private val textHash = text.hashCode()

    override val id: Int get() {
        return textHash
    }
}
