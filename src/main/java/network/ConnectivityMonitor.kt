/*
 * Reports whether the device can reach the internet and tells a listener when that may have
 * changed. createConnectivityMonitor picks the implementation: the network-watching one registers
 * its callback as soon as it is built and removes it in shutdown, while the empty one always
 * answers online and does nothing on shutdown.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.image.Logger

interface ConnectivityMonitor {
    fun isOnline(): Boolean
    fun shutdown()

    fun interface Listener {
        fun onConnectivityChanged(isOnline: Boolean)
    }
}

/** Always online; used when the network is not observed. */
class EmptyConnectivityMonitor : ConnectivityMonitor {
    override fun isOnline() = true
    override fun shutdown() {}
}

/**
 * Watches the system's networks; without a connectivity service (or the right to use it) it
 * falls back to [EmptyConnectivityMonitor].
 */
fun createConnectivityMonitor(context: Context, listener: ConnectivityMonitor.Listener, logger: Logger?): ConnectivityMonitor {
    // With no connectivity service the monitor cannot watch anything, so it reports online
    // instead.
    val manager = context.getSystemService(ConnectivityManager::class.java) ?: return EmptyConnectivityMonitor()
    return try {
        NetworkConnectivityMonitor(manager, listener)
    } catch (e: RuntimeException) {
        EmptyConnectivityMonitor()
    }
}

private class NetworkConnectivityMonitor(
    private val manager: ConnectivityManager,
    private val listener: ConnectivityMonitor.Listener,
) : ConnectivityMonitor {
    private val callback = object : ConnectivityManager.NetworkCallback() {
        // Each event re-checks every network instead of the one that changed, so losing one
        // network while another still has internet reports true.
        override fun onAvailable(network: Network) = listener.onConnectivityChanged(isOnline())
        override fun onLost(network: Network) = listener.onConnectivityChanged(isOnline())
    }

    init {
        manager.registerDefaultNetworkCallback(callback)
    }

    /**
     * A network whose capabilities come back null, because it has just gone, counts as offline.
     */
    override fun isOnline(): Boolean = manager.allNetworks.any {
        manager.getNetworkCapabilities(it)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    /**
     * The callback must still be registered here, so call this once per monitor.
     */
    override fun shutdown() = manager.unregisterNetworkCallback(callback)
}
