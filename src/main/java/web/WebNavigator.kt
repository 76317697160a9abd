package web

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

/**
 * Opens web links in the browser of the device.
 */
class WebNavigator(private val context: Context) {

    /**
     * A link without a scheme (e.g. "www.example.org") opens as https. A link that no app can open
     * is logged and dropped.
     */
    fun open(url: String) {
        if (url.isBlank()) return
        val uri = Uri.parse(if (Uri.parse(url).scheme == null) "https://$url" else url)
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Log.e("WebNavigator", "No app opens $uri", e)
        }
    }
}
