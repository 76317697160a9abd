package app.home.navigation

import androidx.navigation.NavDirections
import app.main.DeliveryDirections
import app.navigation.WebViewApi

/**
 * Implementation of [WebViewApi] that creates navigation directions
 * for the WebView screens.
 */
class LinkScreenFactory : WebViewApi {

    override val defaultDirections: NavDirections get() =
        DeliveryDirections.getWebView()

    /**
     * checkLink is passed unchanged into the generated WebView direction.
     */
    override fun webView(link: String, title: String, checkLink: Boolean): NavDirections =
        DeliveryDirections.openWebView(title, link, checkLink)
}
