/*
 * Supplies OkHttpClient.Builder extensions. withSystemTrust wires a TLS socket factory to the
 * platform's default X509 trust manager, and withTimeouts sets call, connect, write and read
 * limits.
 */
package app.network2

import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

internal fun OkHttpClient.Builder.withDefaults(): OkHttpClient.Builder = apply {
}

internal fun OkHttpClient.Builder.withSystemTrust(): OkHttpClient.Builder = apply {
    val systemTrustManager = systemDefaultTrustManager()
    val sslSocketFactory = systemSslSocketFactory(systemTrustManager)
    sslSocketFactory(sslSocketFactory, systemTrustManager)
}

internal fun OkHttpClient.Builder.withTimeouts(): OkHttpClient.Builder = apply {
    // callTimeout bounds the whole call. Connecting gets 10 s, and each write or read may wait 60
    // s.
    callTimeout(60, TimeUnit.SECONDS)
    connectTimeout(10, TimeUnit.SECONDS)
    writeTimeout(60, TimeUnit.SECONDS)
    readTimeout(60, TimeUnit.SECONDS)
}

private fun systemDefaultTrustManager(): X509TrustManager = run {
    val validator = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())

    // A null KeyStore loads the system's default trusted certificates. The cast selects the
    // KeyStore overload of init.
    @Suppress("USELESS_CAST")
    validator.init(null as KeyStore?)

    val trustManagers = validator.trustManagers
    // Throws IllegalStateException unless exactly one X509TrustManager comes back, which
    // sslSocketFactory requires.
    check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
        "Unexpected default trust managers:${trustManagers.contentToString()}"
    }
    trustManagers[0] as X509TrustManager
}

private fun systemSslSocketFactory(systemDefaultTrustManager: X509TrustManager): SSLSocketFactory = run {
    val sslContext = SSLContext.getInstance("TLS").apply {
        // Null key managers and a null random source fall back to the provider defaults.
        init(null, arrayOf<TrustManager>(systemDefaultTrustManager), null)
    }

    sslContext.socketFactory
}
