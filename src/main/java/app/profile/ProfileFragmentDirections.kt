/*
 * Builds the navigation actions that lead away from the profile screen. Three actions carry no
 * arguments. The tariff action carries a tariffId, which defaults to -1 when none is given.
 */
package app.profile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalderia.patriot.R

class ProfileFragmentDirections private constructor() {
  private data class ToChooseTariffFragment(
    public val tariffId: Long = -1,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.to_chooseTariffFragment

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        // Stores the id, -1 by default, under the key tariffId in the bundle handed to the
        // destination.
        result.putLong("tariffId", this.tariffId)
        return result
      }
  }

  public companion object {
    public fun actionProfileToNotificationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_to_notificationsFragment)

    public fun actionProfileToBankCards(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_to_bankCards)

    public fun actionToProfileSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_profileSettingsFragment)

    public fun actionToChooseTariffFragment(tariffId: Long = -1): NavDirections =
        ToChooseTariffFragment(tariffId)
  }
}
