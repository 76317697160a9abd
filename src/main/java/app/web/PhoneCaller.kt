package app.web

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the dialer with a phone number filled in; the user places the call.
 */
class PhoneCaller(private val context: Context) {

    fun call(phone: String) {
        val dial = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null))
        context.startActivity(dial.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
