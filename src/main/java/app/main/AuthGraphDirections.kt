/*
 * Wraps the auth graph's pop action as directions that carry no arguments.
 */
package app.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalderia.patriot.R

class AuthGraphDirections {
    companion object {
        fun authGraphPop(): NavDirections = ActionOnlyNavDirections(R.id.action_auth_graph_pop)
    }
}
