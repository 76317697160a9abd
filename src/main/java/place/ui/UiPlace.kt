/*
 * Wraps a Place with a distance flag and four click callbacks for one list item, taking its list
 * id from the place.
 */
package place.ui

import app.ui.adapters.Identifiable
import com.zalderia.staff.domain.models.place.Place

data class UiPlace(

    val place: Place,
    val distanceIsEnabled: Boolean,

    val onAddressClickListener: () -> Unit,
    val onCallClickListener: () -> Unit,
    val onReserveClickListener: () -> Unit,
    val onRouteClickListener: () -> Unit

) : Identifiable {

    /**
     * Comes from place.id, so two items for the same place keep one id even when the flag differs.
     */
    override val id get() = place.id

    // Listeners are left out of equality so that list diffing only reacts to data changes
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rejects null and subclasses before the cast below.
        if (javaClass != other?.javaClass) return false

        other as UiPlace

        if (place != other.place) return false
        return distanceIsEnabled == other.distanceIsEnabled
    }

    override fun hashCode(): Int {
        // Combines the same two fields as equals, so equal items always hash alike regardless of
        // their listeners.
        return place.hashCode() * 31 + distanceIsEnabled.hashCode()
    }

}
