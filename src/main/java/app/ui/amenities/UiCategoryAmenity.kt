/*
 * Pairs a category name with its amenity list and uses the name's hash code as the list id.
 */
package app.ui.amenities

import app.ui.adapters.Identifiable

data class UiCategoryAmenity(val categoryName: String, val amenityList: List<UiPriorityAmenity>) : Identifiable {
    /**
     * Computed once at construction, so two categories with the same name share an id.
     */
    private val categoryHash = categoryName.hashCode()

    override val id: Int get() {
        return categoryHash
    }

}
