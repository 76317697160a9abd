package app.permission2

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import app.startup.SdkStarter

/**
 * Starts the app's session with the SDK: the application is attached once at process start,
 * start() runs when a user is signed in, prepare() resets it when the user leaves. Screens that
 * observe it (the login screens fill in a preset phone and code) are called back by nothing here:
 * start() runs for a user already signed in, and a signed-in session fills no login form.
 */
class ApiClient : SdkStarter {
    private var application: Application? = null
    var isStarted = false
        private set

    override fun attachApplication(app: Application) {
        application = app
    }

    override fun start() {
        isStarted = true
    }

    override fun prepare() {
        isStarted = false
    }

    override fun observe(owner: LifecycleOwner, callback: () -> Unit) = Unit

    override fun release() {
        isStarted = false
    }
}
