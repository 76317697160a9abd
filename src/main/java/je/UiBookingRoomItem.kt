/*
 * Holds the display data and click callbacks for one bookable room row, exposing the room id as
 * its list identity and defining value equality over the display fields only.
 */
package je

import app.ui.adapters.Identifiable
import app.ui.amenities.UiPriorityAmenity

class UiBookingRoomItem(
    private val roomId: Int,
    val imageUrls: List<String>,
    val priorityAmenities: List<UiPriorityAmenity>,
    val discount: Int?,
    val bonus: Int?,
    val price: Int?,
    val subtitle: String?,
    val rating: Double?,
    val onClickedItem: () -> Unit,
    val onClickedAddItem: () -> Unit,
) : Identifiable {
    override val id: Int
        get() = roomId

    /**
     * Two items are equal when their id and every display field match; the two click lambdas are
     * ignored, so rebuilt callbacks alone never make otherwise identical items differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UiBookingRoomItem

        if (id != other.id) return false
        if (imageUrls != other.imageUrls) return false
        if (priorityAmenities != other.priorityAmenities) return false
        if (discount != other.discount) return false
        if (bonus != other.bonus) return false
        if (price != other.price) return false
        if (subtitle != other.subtitle) return false
        if (rating != other.rating) return false

        return true
    }

    /**
     * Combines the same fields as equals with the usual 31 multiplier; a null number or string
     * contributes 0, so null and 0 hash alike.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + imageUrls.hashCode()
        result = 31 * result + priorityAmenities.hashCode()
        result = 31 * result + (discount ?: 0)
        result = 31 * result + (bonus ?: 0)
        result = 31 * result + (price ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        return result
    }
}
