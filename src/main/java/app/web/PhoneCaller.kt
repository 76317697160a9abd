package app.web

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the dialer with a phone number (or a tel: link) filled in; the user places the call.
 */
class PhoneCaller(private val context: Context) {

    fun dial(phone: String) {
        val uri = if (phone.startsWith("tel:")) Uri.parse(phone) else Uri.fromParts("tel", phone, null)
        context.startActivity(Intent(Intent.ACTION_DIAL, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
