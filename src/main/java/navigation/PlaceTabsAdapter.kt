/*
 * Provides the place tabs for a ViewPager2: a list tab, plus a map tab when the "places_map" menu
 * entry exists. The tabs list fixes the titles, the count and the fragment type for each position.
 */
package navigation

import ui.addresses.list.AddressesListFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalderia.patriot.R
import app.features.ModuleMenuHelper
import app.geo.AddressesMapFragment
import org.koin.core.component.KoinComponent

class PlaceTabsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment), KoinComponent {

    /**
     * Although this is declared lazy, the tabs initializer reads config during construction. The
     * Koin lookup therefore happens when the adapter is built.
     */
    private val config: ModuleMenuHelper by lazy {
        getKoin().get()
    }
    /**
     * The list tab is always at position 0. Without the "places_map" entry there is just 1 tab;
     * with it there are 2, and the map is at position 1.
     */
    private val tabs: List<Pair<String, Fragment>> = mutableListOf<Pair<String, Fragment>>().apply {
        add(fragment.getString(R.string.title_list) to AddressesListFragment())
        if (config.findMenuEntry("places_map") != null) {
            add(fragment.getString(R.string.title_map) to AddressesMapFragment())
        }
    }

    /**
     * Builds a new fragment of the type listed for the position, so each request gets a fresh object.
     */
    override fun createFragment(position: Int): Fragment {
        // Only the type of the stored fragment is checked here.
        return when (tabs[position].second) {
            is AddressesMapFragment -> AddressesMapFragment()
            else -> AddressesListFragment()
        }
    }

    /**
     * Returns the instance held in tabs, not the one the pager got from createFragment. Returns
     * null when the position is out of range.
     */
    fun getFragment(position: Int): Fragment? {
        return tabs.getOrNull(position)?.second
    }

    /**
     * Returns null for a position outside the tab list, for example 1 when only the list tab
     * exists.
     */
    fun getTitle(position: Int): String? {
        return tabs.getOrNull(position)?.first
    }

    override fun getItemCount(): Int = tabs.size
}
