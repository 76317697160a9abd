package share

import android.content.Context
import android.content.Intent

/**
 * Shares a text through the apps of the device that take one; a link (e.g. of a picture) goes on
 * a line of its own under the text.
 */
class ShareManager(private val context: Context) {

    fun share(text: String, url: String? = null) {
        val content = listOfNotNull(text, url?.takeIf { it.isNotBlank() }).joinToString("\n")
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, content)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
