/*
 * Builds a navigation action with no arguments, from the more menu to the notifications
 * destination.
 */
package ui.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalderia.patriot.R

class MoreMenuDirections {
    companion object {
        fun notificationsAction(): NavDirections =
            ActionOnlyNavDirections(R.id.moreMenu_to_notifications)
    }
}
