/*
 * Base activity that ties a Navigation component controller to a bottom navigation bar and a
 * toolbar. setupNavGraph picks and sets the graph and registers destinationListener; from then on
 * each destination change runs updateForDestination, which sets the bar's visibility and the
 * toolbar's icon, title and visibility. setupBottomNav builds the tabs from the configured items
 * or a default menu, records the added tab ids in shownTabIds and binds the bar to the controller.
 * Tab and More clicks go through menuRouter to navRouter. navController, navRouter and menuRouter
 * are all lazy, so the layout holding R.id.nav_host_fragment must be set before any of them is
 * used.
 */
package app.home.navigation

import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import app.features.ModuleMenuHelper
import app.redirect.BaseToolbarActivity
import app.ui.utils.getResourceId
import app.ui2.NavigationIconResolver
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.module.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import menu.NavigationMenuItems
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Base activity with a NavHostFragment-driven bottom navigation, a toolbar
 * and dynamic menu support.
 */
abstract class AbstractNavigationActivity : BaseToolbarActivity(), KoinComponent {

    private val config by inject<ModuleMenuHelper>()
    /**
     * Both routers are lazy and chained, so the first use of either one triggers the navController
     * lookup.
     */
    val menuRouter by lazy { MenuItemRouter(navRouter) }
    val navRouter by lazy { NavigationRouter(this, navController) }

    /**
     * Kept as a single field so the same listener instance is the one handed to the controller.
     */
    private val destinationListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            updateForDestination(destination.id)
        }

    protected abstract fun getBottomNavView(): BottomNavigationView
    protected abstract fun getNavContainer(): ViewGroup

    /**
     * Looks up the controller hosted in R.id.nav_host_fragment on first access; this only works
     * once that view exists in the activity's layout.
     */
    private val navController by lazy {
        findNavController(R.id.nav_host_fragment)
    }

    /**
     * Filled only by setupBottomNav. While it is empty, a destination counts as a tab only through
     * the top-level check.
     */
    private var shownTabIds = mutableSetOf<Int>()

    private fun updateForDestination(@IdRes destinationId: Int) {
        val isMenuTab = destinationId in shownTabIds

        // showIcon is also passed as applyDestination's isMenuTab, so top-level fragments get the
        // same toolbar icon as real tabs. For example, a destination whose id is R.id.moreMenu,
        // once that tab is added, shows the bar.
        val showIcon = isMenuTab || NavigationIconResolver.isTopLevelFragment(destinationId)
        setBottomNavVisible(showIcon)
        applyDestination(destinationId, showIcon)
    }

    private fun applyDestination(@IdRes destinationId: Int, isMenuTab: Boolean) {
        setToolbarNavigationIcon(
            NavigationIconResolver.iconForFragment(
                fragId = destinationId,
                isMenuTab = isMenuTab,
            ),
        )

        // The places screen takes its title from the config entry "places" and falls back to
        // R.string.partners when there is no such entry or its title is null.
        if (destinationId == R.id.places) {
            val itemPlaces = config.findMenuEntry(mId = "places")
            val title = itemPlaces?.title ?: resources.getString(R.string.partners)
            setToolbarTitle(title = title)
        } else {
            // The title comes from the controller's current destination label, not from
            // destinationId; a null label gives an empty title, and any exception leaves the title
            // unchanged.
            try {
                val current = navController.currentDestination?.label ?: ""
                setToolbarTitle(title = current)
            } catch (_: Exception) {
            }
        }

        setToolbarVisible(visible = !NavigationIconResolver.isFullScreenFragment(destinationId))
    }

    protected val navHostManager: FragmentManager?
        get() {
            // Null when the nav host fragment is not found.
            return supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager
        }

    fun getCurrentFragment(): Fragment? {
        // The first fragment in the nav host's child manager, or null when there is none.
        return navHostManager?.fragments?.getOrNull(0)
    }

    protected fun setupBottomNav(menuItems: NavigationMenuItems) {
        val bottomNav = getBottomNavView()
        val itemsSizeForDevMode = bottomNav.menu.size()
        // Returns at once when the bar already has items. Repeated calls then add no duplicate
        // tabs, but they also skip the QR button and the controller binding below.
        if (itemsSizeForDevMode > 0) return
        // Zero or more than four configured names fall back to the default menu resource and leave
        // shownTabIds empty. With five names, for example, m_bottom_default is inflated.
        if (menuItems.bottomMenuItems.isEmpty() || menuItems.bottomMenuItems.size > 4) {
            bottomNav.inflateMenu(R.menu.m_bottom_default)
        } else {
            // Each name is looked up by id in menuItems; names with no matching item, or whose id
            // has no resource id of the same name, are skipped without notice.
            menuItems.bottomMenuItems.forEach { name ->
                val item = menuItems.menuItems.firstOrNull { it.id == name }
                item?.let {
                    val menuItemId = getResourceId(context = this, name = item.id, classType = "id")
                    menuItemId?.let {
                        val menuItem =
                            bottomNav.menu.add(Menu.NONE, it, Menu.NONE, item.title)
                        item.iconId?.let(menuItem::setIcon)
                        // The qrPayment tab is shown with an empty title.
                        if (config.moduleHash(item.id) == config.moduleHash("qrPayment")) {
                            menuItem.title = ""
                        }
                        menuItem.setOnMenuItemClickListener { onTabItemClicked(item, it) }
                        shownTabIds.add(it)
                    }
                }
            }

            // The More tab is added only when config has module keys, with order 0 in the menu.
            if (config.moduleKeys.isNotEmpty()) {
                val more = bottomNav.menu.add(Menu.NONE, R.id.moreMenu, 0, getString(R.string.more))
                more.setIcon(R.drawable.ic_more_menu)
                more.setOnMenuItemClickListener(this::onMoreMenuClicked)
                shownTabIds.add(R.id.moreMenu)
            }
        }

        // The QR payment tab gets an extra custom button view on top of its item.
        val qrPaymentIndex = config.indexOfModule("qrPayment")
        qrPaymentIndex?.let {
            // Casts the bar's first child to the menu view and puts the inflated button inside the
            // item view at the config index.
            val view = bottomNav.getChildAt(0) as BottomNavigationMenuView
            ((view.getChildAt(it)) as BottomNavigationItemView).addView(
                LayoutInflater.from(bottomNav.context)
                    .inflate(R.layout.button_custom_navigation, view, false),
            )
        }
        bottomNav.setupWithNavController(navController)
        // The toolbar's navigation icon acts as Back.
        toolbar?.setNavigationOnClickListener(this::onNavigateUpClicked)
    }

    /** The fragment manager of the screen the nav host shows. */
    fun getActiveFragmentManager(): FragmentManager? = navHostManager

    /** The nav graph is set first; the bottom menu follows once the menus are loaded. */
    protected fun setupNavigation() = setupNavGraph()

    protected fun applyStartupConfig(menuItems: NavigationMenuItems) = setupBottomNav(menuItems)

    protected fun setupNavGraph() {
        // The graph is chosen by the first module id, hot_offers_graph for "brinoVex" and
        // main_graph otherwise.
        val graphResId = if (config.getFirstModuleId() == "brinoVex") {
            R.navigation.hot_offers_graph
        } else {
            R.navigation.main_graph
        }
        navController.setGraph(graphResId)
        navController.addOnDestinationChangedListener(destinationListener)
    }

    private fun onNavigateUpClicked(view: View) {
        onBackPressed()
    }

    private fun onTabItemClicked(tabItem: MenuItem, @Suppress("UNUSED_PARAMETER") menuItem: android.view.MenuItem): Boolean {
        menuRouter.route(tabItem)
        return true
    }

    private fun onMoreMenuClicked(@Suppress("UNUSED_PARAMETER") menuItem: android.view.MenuItem): Boolean {
        menuRouter.route(MenuItem(id = "moreMenu"))
        return true
    }

    /** Shows or hides the badge of a bottom navigation item, with an optional number. */
    fun setMenuBadgeEnabled(
        @IdRes menuItemId: Int,
        isEnabled: Boolean,
        number: Int? = null,
    ) {
        // Posted to the bar's message queue, so the badge is changed after work already queued for
        // that view.
        getBottomNavView().post {
            val badge = getBottomNavView().getOrCreateBadge(menuItemId)
            badge.isVisible = isEnabled
            // Null or zero clears the number, which leaves the badge as a plain dot.
            if (number == null || number == 0) badge.clearNumber() else badge.number = number
            badge.backgroundColor = ContextCompat.getColor(this, R.color.notifications_badge)
        }
    }

    fun setBottomNavVisible(visible: Boolean = true) {
        // The container stays hidden unless more than one menu item is configured. With one item,
        // a call with visible = true still hides it.
        getNavContainer().isVisible = visible && config.menuItems.size > 1
    }
}
