package navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the app's page in the store, where the user rates it; the web page of the store when no
 * store app is installed.
 */
class AppRater(private val context: Context) {

    fun rate() {
        val id = context.packageName
        try {
            open(Uri.parse("market://details?id=$id"))
        } catch (e: ActivityNotFoundException) {
            open(Uri.parse("https://play.google.com/store/apps/details?id=$id"))
        }
    }

    private fun open(uri: Uri) =
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
