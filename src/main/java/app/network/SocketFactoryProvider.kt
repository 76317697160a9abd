package app.network

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * A trust manager that also hands out the socket factory built on it, so both can go to
 * OkHttpClient.Builder.sslSocketFactory together.
 */
interface SocketFactoryProvider : X509TrustManager {
    fun socketFactory(): SSLSocketFactory
}
