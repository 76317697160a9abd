/*
 * Feeds a ViewPager2 four pages in a fixed order: the promotion list, the map, and two title pages
 * for partners. The page count comes from the four-entry list, while createFragment builds a fresh
 * fragment for each position it is asked for.
 */
package com.zalderia.ui.brinovex

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.payments2.BaseFragment
import brinovex.BrinoVexListFragment
import brinovex.map.BrinoVexMapFragment

class BrinoVexPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * These enums are paired in BrinoVexState to describe the screen's current mode and tab.
     */
    enum class BrinoVexViewMode {
        LIST, MAP
    }

    enum class BrinoVexTab {
        PROMOTION, PARTNERS
    }

    private val promotionFragment: BaseFragment = BrinoVexListFragment()
    private val offersFragment: BaseFragment = BrinoVexMapFragment()
    private val partnersListFragment: BaseFragment = BrinoVexTitleFragment.newInstance("Partners list")
    private val partnersMapFragment: BaseFragment = BrinoVexTitleFragment.newInstance("Partners map")

    /**
     * Pager positions follow this order: 0 promotion list, 1 map, 2 partners list, 3 partners map.
     * The pager receives a new instance each time it asks for a page.
     */
    private val fragments = listOf(promotionFragment, offersFragment, partnersListFragment, partnersMapFragment)

    /**
     * This count must stay in step with the branches in createFragment.
     */
    override fun getItemCount(): Int = fragments.size

    /**
     * Any position from 3 up falls to the else branch and gets the "Partners map" page.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> BrinoVexListFragment()
        1 -> BrinoVexMapFragment()
        2 -> BrinoVexTitleFragment.newInstance("Partners list")
        else -> BrinoVexTitleFragment.newInstance("Partners map")
    }

    companion object {}
}
