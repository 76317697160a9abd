package autofill

import android.util.Log

/**
 * Marks that a confirmation code was filled in for the user rather than typed.
 */
object CodeAutofill {
    fun onFilled() {
        Log.d("CodeAutofill", "code filled in")
    }
}
