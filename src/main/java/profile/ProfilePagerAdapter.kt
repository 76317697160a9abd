/*
 * Supplies the profile pager with two or three pages, depending on whether the module helper
 * reports an "extraPayment" module.
 */
package profile

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.features.ModuleMenuHelper
import com.zalderia.ui.profile.bankcard.BankCardsFragment
import com.zalderia.ui.profile.settings.ProfileSettingsFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProfilePagerAdapter(
    fragment: Fragment,
) : FragmentStateAdapter(fragment),
    KoinComponent {
    private val settings by inject<ModuleMenuHelper>()
    /**
     * Read once at construction, so the page count and order stay fixed for this adapter's life.
     */
    private val extraPaymentEnabled = settings.hasModule("extraPayment")

    override fun getItemCount(): Int = if (extraPaymentEnabled) 3 else 2

    override fun createFragment(position: Int) =
        when (position) {
            0 -> AccountFragment()
            // Bank cards take position 1 only when the module is on; otherwise settings moves up
            // from position 2 to 1.
            1 -> if (extraPaymentEnabled) BankCardsFragment() else ProfileSettingsFragment()
            else -> ProfileSettingsFragment()
        }
}
