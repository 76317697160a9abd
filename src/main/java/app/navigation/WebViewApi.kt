/*
 * Produces NavDirections that open a URL with a title, with an external flag that defaults to
 * false, plus one fixed default direction.
 */
package app.navigation

import androidx.navigation.NavDirections

interface WebViewApi {
    fun webView(
        url: String,
        title: String,
        isExternal: Boolean = false
    ): NavDirections

    val defaultDirections: NavDirections
}
