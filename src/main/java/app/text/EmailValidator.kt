package app.text

import android.util.Patterns

/** Checks an e-mail address against Android's e-mail pattern; null or blank is not valid. */
class EmailValidator {
    fun isValid(email: CharSequence?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
