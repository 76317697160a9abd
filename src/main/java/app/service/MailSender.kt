package app.service

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes

/**
 * Hands a letter to the user's mail app.
 */
class MailSender(private val context: Context) {

    /**
     * Opens a letter to [address] holding [text]; with [message], through a chooser titled with it.
     */
    fun send(address: String, text: String, @StringRes message: Int? = null) {
        val letter = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            .putExtra(Intent.EXTRA_TEXT, text)
        val intent = message?.let { Intent.createChooser(letter, context.getString(it)) } ?: letter
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
