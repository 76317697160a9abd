package app.home.navigation

import androidx.fragment.app.Fragment
import app.features.ModuleMenuHelper
import app.main.DeliveryDirections
import app.ui2.NavigationIconResolver
import com.zalderia.staff.domain.models.module.MenuItem

/*
 * Members that the navigation shell's callers use under other names or parameter names than the
 * classes declare; each one hands on to the declared member.
 */

val BottomNavFragment.currentFragment: Fragment? get() = getCurrentFragment()

/** A tab or top-level screen shows no back arrow. */
fun NavigationIconResolver.iconForFragment(fragId: Int, isMenuTab: Boolean): Int? =
    iconForFragment(fragmentId = fragId, useNullIcon = isMenuTab)

fun ModuleMenuHelper.findMenuEntry(mId: String) = findMenuEntry(id = mId)

val ModuleMenuHelper.moduleKeys: List<String> get() = getModuleKeys()

val ModuleMenuHelper.menuItems: List<MenuItem> get() = getMenuItems()

fun NavigationRouter.openShoppingCenterMap(title: String, linkUrl: String) = openShoppingCenterMap(title = title, link = linkUrl)

/** An external link leaves the app for the browser; any other opens in the app's web view. */
fun NavigationRouter.openWebPage(title: String, link: String, isExternal: Boolean) =
    if (isExternal) openUrl(link) else openWebPage(title = title, link = link)

val DeliveryDirections.Companion.factory: DeliveryDirections.Companion get() = this

fun BottomNavFragment.getNavigator(): NavigationRouter = navRouter

fun BottomNavFragment.setMenuBadge(menuItemId: Int, visible: Boolean, count: Int? = null) =
    setMenuBadgeEnabled(menuItemId, visible, count)
