package app.url

import android.webkit.URLUtil

/**
 * Extension function to add base url to anchor if it is not already a complete URL.
 *
 * Example:
 * ```
 * val url = "example.jpg".withBaseUrl()
 * ```
 *
 * @return The complete URL.
 */
fun String.withBaseUrl(): String {
    // Strings URLUtil rejects, such as "example.jpg", get the pictures base prefix. Valid URLs are
    // returned unchanged.
    return if (!URLUtil.isValidUrl(this)) "https://cdn.example/mobile/pictures/$this" else this
}
