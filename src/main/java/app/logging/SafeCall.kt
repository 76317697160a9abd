/*
 * Installs a socket factory and trust manager from a provider on an OkHttp builder, logging
 * failures and returning the builder either way.
 */
package app.logging

import app.logger.LoggerFactory
import app.network.SocketFactoryProvider
import okhttp3.OkHttpClient

fun OkHttpClient.Builder.loadOrLog(provider: SocketFactoryProvider): OkHttpClient.Builder {
    val tag = OkHttpClient.Builder::class.java.simpleName
    val log = LoggerFactory.create(tag)
    // A call on the main thread is only logged; the setup still runs.
    if (android.os.Looper.getMainLooper() == android.os.Looper.myLooper()) {
        log.error("error! don't call from main thread!", null)
    }
    try {
        // The provider serves as the trust manager too. If this throws, the error is logged and
        // the builder keeps its previous socket settings.
        this.sslSocketFactory(provider.socketFactory(), provider)
    } catch (e: Exception) {
        log.error("", e)
    }
    return this
}
