/*
 * Wraps the platform's default X509 trust manager and builds a TLS socket factory whose SSLContext
 * is given this object as its trust manager. The certificate checks on this object go to the
 * wrapped manager. Debuggable builds start the trust manager factory with a null key store, which
 * picks the system's default trust anchors. Other builds use the key store from
 * NetworkKeyStoreHolder. Field order matters: context must be set before createTrustManager reads
 * isDebuggable, and trustManager must exist before socketFactory hands this object to the
 * SSLContext.
 */
package app.security.tls

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.http.X509TrustManagerExtensions
import app.network.SocketFactoryProvider
import app.security.NetworkKeyStoreHolder
import java.security.GeneralSecurityException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

@SuppressLint("CustomX509TrustManager")
open class CertificateTrustManager(
    appContext: Context,
    certificateStore: NetworkKeyStoreHolder
) : SocketFactoryProvider {

    private val context = appContext
    private val trustManager = createTrustManager(certificateStore)
    private val trustManagerExtensions = X509TrustManagerExtensions(trustManager)
    private val socketFactory = createSocketFactory(this)

    private fun createSocketFactory(manager: TrustManager) = try {
        val sslContext = SSLContext.getInstance("TLS").also { context ->
            context.init(null, arrayOf(manager), null)
            // A cache size of 0 means no size limit in the JSSE session API. The timeout is in
            // seconds, so client sessions expire after 15 minutes.
            context.clientSessionContext.sessionCacheSize = 0
            context.clientSessionContext.sessionTimeout = 900
        }
        sslContext.socketFactory
    } catch (e: Exception) {
        // Any failure while building the context becomes an AssertionError, so construction of the
        // class itself fails.
        throw AssertionError(e)
    }

    private val isDebuggable: Boolean
        get() = 0 != context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE

    private fun createTrustManager(certificateStore: NetworkKeyStoreHolder): X509TrustManager {
        return try {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).also {
                val keyStore = certificateStore.getKeyStore()
                it.init(if (isDebuggable) null else keyStore)
            }
            val trustManagers = trustManagerFactory.trustManagers
            // Throws IllegalStateException unless the factory returns exactly one
            // X509TrustManager. Only GeneralSecurityException is caught below, so this exception
            // propagates unchanged.
            check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) {
                ("Unexpected default trust managers:" + trustManagers.contentToString())
            }
            trustManagers[0] as X509TrustManager
        } catch (e: GeneralSecurityException) {
            // A GeneralSecurityException from getInstance or init ends construction with an
            // AssertionError.
            throw AssertionError()
        }
    }

    override fun socketFactory() = socketFactory

    override fun checkClientTrusted(
        certificates: Array<X509Certificate>,
        authType: String
    ) {
        trustManager.checkClientTrusted(certificates, authType)
    }

    override fun checkServerTrusted(
        certificates: Array<X509Certificate>,
        authType: String
    ) {
        trustManager.checkServerTrusted(certificates, authType)
    }

    override fun getAcceptedIssuers() = trustManager.acceptedIssuers

}
