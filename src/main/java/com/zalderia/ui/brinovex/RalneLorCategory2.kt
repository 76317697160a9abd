/*
 * Defines the fixed set of offer categories, each with a display title plus string, icon and color
 * resources. toFilter wraps a category's title in a filter, and the companion maps a title back to
 * its category without regard to case. Any title that matches nothing maps to ALL.
 */
package com.zalderia.ui.brinovex

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.brinovex.RalneLorStateFilter
import app.ui.adapters.Identifiable
import java.util.Arrays

/**
 * Only the title string takes part in filtering and lookup; the resource ids are used for display.
 */
enum class RalneLorCategory2  private constructor(val title: String, @param:StringRes @field:StringRes val titleRes: Int, @param:DrawableRes @field:DrawableRes val iconRes: Int, @param:ColorRes @field:ColorRes val colorRes: Int) : Identifiable {


    ALL("Все категории", R.string.category_all, R.drawable.ic_hot_offer_category_all, R.color.category_all),
    CARS("Автомобили", R.string.category_cars, R.drawable.ic_hot_offer_category_cars, R.color.category_cars),
    TRAVELLING("Путешествия и отдых", R.string.category_travelling, R.drawable.ic_hot_offer_category_traveling, R.color.category_travelling),
    SHOPPING("Торговля", R.string.category_shopping, R.drawable.ic_hot_offer_category_shopping, R.color.category_shopping),
    MEAL("Еда и напитки", R.string.category_meal, R.drawable.ic_hot_offer_category_meal, R.color.category_meal),
    BEAUTY_HEALTH("Красота и здоровье", R.string.category_heart, R.drawable.ic_hot_offer_category_heart, R.color.category_heart),
    DIFFERENT("Разное", R.string.category_different, R.drawable.ic_hot_offer_category_different, R.color.category_different);

    /**
     * An enum constant's hashCode is identity-based, so this id is stable within one process but
     * can differ between runs.
     */
    override val id: Int
        get() = hashCode()


    /**
     * The filter carries the title, not a resource id, so reading it back goes through
     * findByTitle.
     */
    fun toFilter(): RalneLorStateFilter {
        return RalneLorStateFilter(title)
    }

    companion object {

        /**
         * Titles are compared ignoring case, and they are distinct, so at most one constant
         * matches; a null or unknown title, for example null, returns ALL.
         */
        fun findByTitle(title: String?): RalneLorCategory2 {
            return Arrays.stream(RalneLorCategory2.values())
                    .filter { c -> c.title.equals(title, true) }
                    .findAny()
                    .orElse(ALL)
        }

        /** The category of a stored filter's title, as the view model asks for it. */
        fun fromTitleCategory(title: String?): RalneLorCategory2 = findByTitle(title)
    }
}
