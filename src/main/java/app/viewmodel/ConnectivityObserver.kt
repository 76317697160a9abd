package app.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData
import app.network.NetworkConnectivityChecker

/**
 * Whether the network is available, for a screen to reload its data when it is: true while a
 * network is up, false once it is lost. It listens to the network only while observed and posts
 * only changes.
 */
class ConnectivityObserver(context: Context) : LiveData<Boolean>() {

    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)

    private val checker = NetworkConnectivityChecker(context)

    private var available: Boolean? = null

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = post(true)

        override fun onLost(network: Network) = post(false)
    }

    private fun post(isAvailable: Boolean) {
        if (isAvailable != available) {
            available = isAvailable
            postValue(isAvailable)
        }
    }

    override fun onActive() {
        post(checker.isNetworkAvailable())
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
