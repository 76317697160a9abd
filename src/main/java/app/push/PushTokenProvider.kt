/*
 * Obtains the Firebase Cloud Messaging registration token and passes it to a callback. setListener
 * initialises Firebase, then requests the token asynchronously; handleTokenResult logs and
 * forwards it on success, but on failure only logs a warning, so the callback is not invoked.
 */
package app.push

import android.app.Application
import android.util.Log
import com.google.android.gms.tasks.Task
import app.callbacks.ResultListener
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

class PushTokenProvider(private val application: Application) : ResultListener {

    override fun setListener(onSuccess: (String) -> Unit) {

        // Runs before getInstance so a default Firebase app exists before messaging is used.
        FirebaseApp.initializeApp(application)

        FirebaseMessaging.getInstance().token.addOnCompleteListener { task -> handleTokenResult(onSuccess, task) }

    }

    private fun handleTokenResult(onSuccess: (String) -> Unit, task: Task<String>) {
        if (task.isSuccessful) {
            // Get new FCM registration token
            val token = task.result

            Log.i("initFirebaseMessaging", "FCM registration token: $token")

            onSuccess.invoke(token)

        } else {

            Log.w("initFirebaseMessaging", "Fetching FCM registration token failed", task.exception)
        }
    }

    // The form the main view model registers for the token in
    fun addTokenListener(onToken: (String) -> Unit) = setListener(onToken)

    companion object

}
