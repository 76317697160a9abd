package app.permission2

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.startup.SdkStarter

/**
 * Starts the app's session with the SDK: the application is attached once at process start,
 * start() runs when a user is signed in, prepare() resets it when the user leaves. Screens that
 * observe it are called back on each start while they live.
 */
class ApiClient : SdkStarter {
    private var application: Application? = null
    private val callbacks = mutableListOf<() -> Unit>()
    var isStarted = false
        private set

    override fun attachApplication(app: Application) {
        application = app
    }

    override fun start() {
        isStarted = true
        callbacks.toList().forEach { it() }
    }

    override fun prepare() {
        isStarted = false
    }

    override fun observe(owner: LifecycleOwner, callback: () -> Unit) {
        callbacks += callback
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                callbacks -= callback
            }
        })
    }

    override fun release() {
        callbacks.clear()
        isStarted = false
    }
}
