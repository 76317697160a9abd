/*
 * On each call, finds the navigation controller hosting the fragment and returns its back stack
 * entry for the stored destination id.
 */
package com.zalderia.ui.mainscreen

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment

class NavControllerProvider(
    private val fragment: Fragment,
    private val destinationId: Int
) : () -> NavBackStackEntry {

    override fun invoke(): NavBackStackEntry {
        return NavHostFragment.findNavController(fragment).getBackStackEntry(destinationId)
    }
}
