/*
 * Provides the single action-only navigation step from the code-check screen to registration,
 * which carries no arguments.
 */
package navigation.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalderia.patriot.R

class AuthCheckCodeFragmentDirections private constructor() {
    companion object {
        fun toAuthRegistrationFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_authCheckCodeFragment_to_authRegistrationFragment)
    }
}
