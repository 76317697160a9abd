/*
 * Maps each DayStatus to a background drawable and a text colour resource for drawing a day cell.
 */
package calendar.selection

import calendar.selection.DayStatus.*
import com.zalderia.patriot.R

object SelectionStyleMapper {
    fun getBackgroundRes(selectionState: DayStatus): Int? {
        return when (selectionState) {
            // DEFAULT yields null, meaning no background drawable.
            DEFAULT -> null
            NORMAL -> R.drawable.background_booking_calendar_normal_state
            DISABLE, DISABLE_BEFORE_TODAY -> R.drawable.background_booking_calendar_disable_state
            SELECTED_SINGLE, SELECTED_START, SELECTED_END -> R.drawable.background_booking_calendar_active_state
            SELECTED_MIDDLE -> R.drawable.background_booking_calendar_active_range_state
        }
    }

    fun getTextColorRes(selectionState: DayStatus): Int {
        return when (selectionState) {
            // Middle days keep dark text on the range background, while both ends and single days
            // use white text on the active background.
            DEFAULT, NORMAL, SELECTED_MIDDLE -> R.color.app_black
            DISABLE, DISABLE_BEFORE_TODAY -> R.color.disabled_text
            SELECTED_SINGLE, SELECTED_START, SELECTED_END -> R.color.app_white
        }
    }
}
