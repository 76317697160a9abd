/*
 * Turns a booking room's amenities into UI models in two shapes: all amenities grouped by category
 * in first-seen order, and up to five amenities with their own icon, ordered by iconPosition. Both
 * pass each amenity through one conversion that capitalises the name and picks a drawable by kind.
 * Unknown kinds get the placeholder icon, which the short list drops. A null room or a null
 * amenity list gives an empty list.
 */
package ui.booking

import androidx.annotation.DrawableRes
import app.ui.amenities.UiCategoryAmenity
import app.ui.amenities.UiPriorityAmenity
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.booking.room.BookingRoom
import java.util.concurrent.ConcurrentHashMap

class AmenityUiMapper {

    /**
     * Группирует все удобства номера по категориям в порядке их первого появления.
     */
    fun groupAmenitiesByCategory(room: BookingRoom?): List<UiCategoryAmenity> {
        // categoryOrder holds distinct names in first-seen order, and a name's position there is
        // its key into categoryToItems; amenities with a null category share the empty-string
        // group.
        val categoryOrder = mutableListOf<String>()
        val categoryToItems = ConcurrentHashMap<Int, MutableList<UiPriorityAmenity>>()

        room?.amenities?.forEach { amenity ->
            val categoryName = amenity.categoryName ?: ""
            // For categories A, B, A the third amenity finds index 0 and joins the first group,
            // giving [A: 1st, 3rd] and [B: 2nd].
            var categoryIndex = categoryOrder.indexOf(categoryName)
            if (categoryIndex < 0) {
                categoryIndex = categoryOrder.size
                categoryOrder.add(categoryName)
                categoryToItems[categoryIndex] = mutableListOf()
            }
            val amenityItem = amenity.toAmenityItem()
            categoryToItems[categoryIndex]?.add(amenityItem)
        }

        return categoryOrder.mapIndexed { index, name ->
            UiCategoryAmenity(
                categoryName = name,
                amenityList = categoryToItems[index] ?: emptyList(),
            )
        }
    }

    /**
     * Удобства номера, отсортированные по `iconPosition`, не более 5 штук.
     * Возвращаются только те удобства, для которых есть своя иконка.
     */
    fun getSortedVisibleAmenities(room: BookingRoom?): List<UiPriorityAmenity> {
        return room?.amenities
            ?.sortedWith(
                Comparator { a, b ->
                    val iconPositionA = a.iconPosition ?: Int.MAX_VALUE
                    val iconPositionB = b.iconPosition ?: Int.MAX_VALUE
                    iconPositionA.compareTo(iconPositionB)
                },
            )
            ?.map { it.toAmenityItem() }
            ?.filter { it.iconRes != R.drawable.ic_amenity_placeholder }
            ?.take(5)
            ?: emptyList()
    }

    private fun BookingRoom.BookingAmenity.toAmenityItem(): UiPriorityAmenity {
        // A null name becomes empty, and only the first character is title-cased, so "wifi"
        // becomes "Wifi".
        val name = name ?: ""
        return UiPriorityAmenity(
            name.replaceFirstChar { it.titlecase() },
            iconResForKind(kind),
        )
    }

    @DrawableRes
    private fun iconResForKind(kind: String?): Int = when (kind) {
        "bottled_water" -> R.drawable.ic_amenity_bottled_water
        "wifi_internet" -> R.drawable.ic_amenity_wifi_internet
        "loggia" -> R.drawable.ic_amenity_loggia
        "maid_service" -> R.drawable.ic_amenity_maid_service
        "beauty_aids" -> R.drawable.ic_amenity_beauty_aids
        "smart_tv" -> R.drawable.ic_amenity_smart_tv
        "spa" -> R.drawable.ic_amenity_spa
        "safe" -> R.drawable.ic_amenity_safe
        "fitness_zone" -> R.drawable.ic_amenity_fitness_zone
        "hairdryer" -> R.drawable.ic_amenity_hairdryer
        "air_conditioning" -> R.drawable.ic_amenity_air_conditioning
        "double_bed" -> R.drawable.ic_amenity_double_bed
        "mini_fridge" -> R.drawable.ic_amenity_mini_fridge
        "electronic_locks" -> R.drawable.ic_amenity_electronic_locks
        else -> R.drawable.ic_amenity_placeholder
    }

    companion object
}
