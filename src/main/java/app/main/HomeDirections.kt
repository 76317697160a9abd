/*
 * Gives the home screen an argument-free navigation action toward the auth destination.
 */
package app.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalderia.patriot.R

class HomeDirections {
    companion object {
        fun toAuth(): NavDirections = ActionOnlyNavDirections(R.id.action_to_auth)
    }
}
