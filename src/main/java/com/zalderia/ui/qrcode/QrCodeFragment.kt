/*
 * Hosts a pager of pages from HistoryPagerFragmentAdapter under a tab strip, and shows the tabs
 * only when the operationsHistory module is available. All setup happens in observeViewModel,
 * while initViews does nothing.
 */
package com.zalderia.ui.qrcode

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.QrBinding as FragmentQrCodeBinding
import com.zalderia.patriot.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.features.ModuleMenuHelper
import org.koin.core.component.inject
import app.payments2.BaseFragment
import app.history.HistoryPagerFragmentAdapter

class QrCodeFragment : BaseFragment(R.layout.fragment_qr_code) {

    private val binding by viewBinding(FragmentQrCodeBinding::bind)


    private val featureProvider: ModuleMenuHelper by inject()

    override fun initViews() {
        return
    }

    override fun observeViewModel() {
        // Only the tab strip's visibility depends on the module check, and the pager below is set
        // up either way.
        binding.tabs.isVisible = featureProvider.hasModule("operationsHistory")

        binding.viewPager.let {
            val adapter = HistoryPagerFragmentAdapter(this)
            // ViewPager2 keeps its pages in an inner RecyclerView at child index 0, which the cast
            // below relies on to turn off the overscroll glow.
            it.adapter = adapter

            (it.getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER

            val tabMediator = TabLayoutMediator(binding.tabs, it) { tab, position ->
                configureTab(tab, position)
            }
            // Once attached, the mediator builds one tab for each adapter page and names it
            // through configureTab.
            tabMediator.attach()
            // With swiping off, pages change only through the tabs or from code, so while the tabs
            // are hidden the first page stays shown.
            it.isUserInputEnabled = false
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Position 0 gets the QR payment title, and every other position falls to the history
        // title, so a third page would repeat it.
        tab.text = when (position) {
            0 -> getString(R.string.payment_by_qr_code)
            else -> getString(R.string.history_operations)
        }
    }
}
