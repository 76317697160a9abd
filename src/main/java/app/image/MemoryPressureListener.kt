package app.image

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import loader.ImageLoader
import network.ConnectivityMonitor
import network.EmptyConnectivityMonitor
import network.createConnectivityMonitor

/**
 * Listens for device memory pressure changes and network availability changes.
 *
 * @param listener The underlying [ImageLoader].
 * @param context A [Context] used to register the callbacks.
 * @param observeNetwork Whether network availability is observed.
 */
class MemoryPressureListener(
    listener: ImageLoader,
    private val context: Context,
    observeNetwork: Boolean,
) : ComponentCallbacks2, ConnectivityMonitor.Listener {

    companion object{}

    /**
     * The loader is held weakly; once it is collected, the next callback shuts this listener down.
     */
    private val listenerRef = WeakReference(listener)
    private val connectivityMonitor: ConnectivityMonitor = when {
        observeNetwork -> {
            listener.logger
            createConnectivityMonitor(context, this, null)
        }
        else -> EmptyConnectivityMonitor()
    }
    private val shutdownFlag = AtomicBoolean(false)
    /**
     * Volatile because connectivity callbacks write it and other threads may read it.
     */
    @Volatile var online = connectivityMonitor.isOnline()
        private set

    override fun onConnectivityChanged(isOnline: Boolean) {
        val listener = listenerRef.get()
        when {
            listener != null -> {
                listener.logger
                online = isOnline
            }
            else -> shutdown()
        }
    }

    /** Register [MemoryPressureListener] as a callback listener. */
    fun registerCallbacks() {
        context.registerComponentCallbacks(this)
    }

    /** Unregister [MemoryPressureListener] as a callback listener and stop observing the network. */
    fun shutdown() {
        // getAndSet makes shutdown idempotent: only the first call unregisters and stops the
        // monitor.
        if (shutdownFlag.getAndSet(true)) return
        context.unregisterComponentCallbacks(this)
        connectivityMonitor.shutdown()
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        // A configuration change is used only to detect a collected loader.
        if (listenerRef.get() == null) shutdown()
    }

    override fun onLowMemory() {
        // onLowMemory is handled as the most severe trim level.
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
    }

    @Suppress("DEPRECATION")
    override fun onTrimMemory(level: Int) {
        val listener = listenerRef.get()
        when {
            listener != null -> {
                listener.logger
                listener.trimMemory(level)
            }
            else -> shutdown()
        }
    }
}
