/*
 * Pairs a list of MenuItem entries with a list of bottom-menu strings.
 */
package menu

import com.zalderia.staff.domain.models.module.MenuItem

data class NavigationMenuItems(
    val menuItems: List<MenuItem>,
    val bottomMenuItems: List<String>
)
