/*
 * Builds navigation directions for the three actions leaving the auth start screen. Each factory
 * wraps a resource action id in an ActionOnlyNavDirections, so none of these actions carries
 * arguments.
 */
package app.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalderia.patriot.R

class AuthStartFragmentDirections private constructor() {
  companion object {
    fun toAuthCheckCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_authStartFragment_to_authCheckCodeFragment)

    fun toAuthRegistrationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_authStartFragment_to_authRegistrationFragment)

    fun toAuthSocialNetworksFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_authStartFragment_to_authSocialNetworksFragment)
  }
}
