package app.navigation

import o4.k_2

interface WebViewApi {
    /**
     * isExternal defaults to false when callers leave it out.
     */
    fun webView(
        url: String,
        title: String,
        isExternal: Boolean = false
    ): k_2

    val defaultDirections: k_2
}
