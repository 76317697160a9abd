/*
 * Pages the registration flow: a profile step without a card, and a second step with a card that
 * is shown only when the plastic feature flag is on.
 */
package auth.registration

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.di3.AppModules

class RegistrationPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val firstStep = AuthRegistrationProfileFragment.create(withCard = false)
    private val secondStep = AuthRegistrationProfileFragment.create(withCard = true)
    /**
     * The flag is read once when the adapter is built, so the page count won't follow later flag
     * changes.
     */
    private val extraTabEnabled = AppModules.config.features.enabledPlastic

    override fun getItemCount() = if (extraTabEnabled) 2 else 1

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            firstStep
        } else {
            secondStep
        }
    }

    internal fun getStepFragment(index: Int): AuthRegistrationProfileFragment = when (index) {
        0 -> firstStep
        1 -> secondStep
        else -> throw Exception("incorrect index")
    }
}
