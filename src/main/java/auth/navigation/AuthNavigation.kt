/*
 * Provides one NavDirections action, built from a generated action id, leading from the
 * social-networks auth fragment to the check-code fragment.
 */
package auth.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalderia.patriot.R

class AuthNavigation {

    companion object Actions {

        fun authCheckCodeAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_authSocialNetworksFragment_to_authCheckCodeFragment)
        }
    }
}
