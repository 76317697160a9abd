/*
 * Hosts the profile tabs: a view pager filled by ProfilePagerAdapter, linked to the tab strip by a
 * TabLayoutMediator that asks configureTab for each tab's label by position. The extraPayment
 * module check is read once and decides the second tab's label.
 */
package com.zalderia.ui.profile.account

import app.payments2.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.ProfileTabsBinding as FragmentPrivateOfficeBinding
import com.zalderia.patriot.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.features.ModuleMenuHelper
import org.koin.core.component.inject
import profile.ProfilePagerAdapter

class AccountParentFragment : BaseFragment(R.layout.fragment_private_office) {

    private val binding by viewBinding(FragmentPrivateOfficeBinding::bind)

    private val service: ModuleMenuHelper by inject()

    /**
     * Computed during construction, so the injected service is resolved then; the flag does not
     * change later.
     */
    private val hasExtraPayment = service.hasModule("extraPayment")

    override fun initViews() {}

    override fun observeViewModel() {
        binding.run {
            viewPager.adapter = ProfilePagerAdapter(this@AccountParentFragment)
            val mediator = TabLayoutMediator(tabs, viewPager) { tab, position ->
                configureTab(tab, position)
            }
            // Until attach runs, the tab strip is not linked to the pager and its tabs get no
            // labels.
            mediator.attach()
        }
    }

    /**
     * Position 0 is the profile tab, and position 1 reads bank cards only when the extraPayment
     * module exists. Any other position reads settings; for example, position 2 always gives
     * settings.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = when (position) {
            0 -> getString(R.string.profile)
            1 -> if (hasExtraPayment) getString(R.string.bank_cards) else getString(R.string.settings)
            else -> getString(R.string.settings)
        }
    }
}
