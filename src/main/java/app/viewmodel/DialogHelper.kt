package app.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

/**
 * Tells a screen whether to reload its data: posts true when the network comes back after it was
 * lost, false when it is lost. It listens to the network only while observed.
 */
class DialogHelper(context: Context) : LiveData<Boolean>() {

    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)

    private var lost = false

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            if (lost) {
                lost = false
                postValue(true)
            }
        }

        override fun onLost(network: Network) {
            lost = true
            postValue(false)
        }
    }

    override fun onActive() {
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
