/*
 * Wraps NavController navigation calls so that a failed navigation is logged instead of crashing,
 * and most variants skip navigating when the current destination id equals the target id. Each is
 * inline and main-thread only, like NavController itself.
 */
package app.navigation

import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.annotation.IdRes
import androidx.annotation.MainThread
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.NavDirections

/**
 * A null current destination, as before a graph is shown, does not block navigation. An
 * IllegalArgumentException from navigate, raised when the id cannot be reached from the current
 * destination, is logged and swallowed. Any other exception still propagates.
 */
@MainThread
inline fun navigateSafe(
    navController: NavController,
    @IdRes resId: Int,
    args: Bundle? = null
) = navController.run {
    val action = currentDestination
    // Skip if the current destination already matches
    if (action == null || action.id != resId) {
        try {
            navigate(resId, args)
        } catch (e: IllegalArgumentException) {
            Log.e("NavController", "Failed to open fragment", e)
        }
    }
}

/**
 * Unlike the other helpers, this has no duplicate-destination check, so the same deep link can be
 * opened twice.
 */
@MainThread
inline fun navigateDeepLink(
    navController: NavController,
    deepLink: Uri
) = navController.run {
    try {
            navigate(deepLink)
        } catch (e: IllegalArgumentException) {
            Log.e("NavController", "Failed to open fragment", e)
        }
}

/**
 * The guard compares the current destination's id with the direction's actionId.
 */
@MainThread
inline fun navigateSafe(navController: NavController, direction: NavDirections) = navController.run {
    val action = currentDestination
    // Skip if the current destination already matches
    if (action == null || action.id != direction.actionId) {
        try {
            navigate(direction)
        } catch (e: IllegalArgumentException) {
            Log.e("NavController", "Failed to open fragment", e)
        }
    }
}

/**
 * This is the same as the variant above, with the given NavOptions passed through to navigate.
 */
@MainThread
inline fun navigateSafe(navController: NavController, direction: NavDirections, navOptions: NavOptions) = navController.run {
    val action = currentDestination
    // Skip if the current destination already matches
    if (action == null || action.id != direction.actionId) {
        try {
            navigate(direction, navOptions)
        } catch (e: IllegalArgumentException) {
            Log.e("NavController", "Failed to open fragment", e)
        }
    }
}
