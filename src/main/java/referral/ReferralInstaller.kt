/*
 * Fetches the install referrer string from the Play install-referrer service and hands it to a
 * caller-supplied callback. request builds a new client, stores it in referrerClient and starts an
 * asynchronous connection. When setup finishes, handleResponseCode reads the referrer only on an
 * OK code, passes it to the callback and then ends the connection. On any other code, or when
 * reading throws a RemoteException or IOException, the callback is not invoked and only a log line
 * is written. A service disconnect is only logged, with no retry.
 */
package referral

import android.content.Context
import android.os.RemoteException
import android.util.Log
import app.callback.StringCallbackSource
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import java.io.IOException

class ReferralInstaller(private val context: Context) : StringCallbackSource {

    /**
     * Kept as a field so handleResponseCode, which runs later from the listener, can read the
     * referrer and close the connection; each request call replaces it.
     */
    private var referrerClient: InstallReferrerClient? = null

    override fun request(handleInviterAction: (String?) -> Unit) {
        referrerClient = InstallReferrerClient.newBuilder(context).build()

        // The local non-null copy is the client just built, so the listener is attached to that
        // connection.
        val client = referrerClient ?: return

        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                handleResponseCode(responseCode, handleInviterAction)
            }

            override fun onInstallReferrerServiceDisconnected() {
                Log.i("ReferralSystem", "onInstallReferrerServiceDisconnected")
            }
        })
    }

    private fun handleResponseCode(responseCode: Int, handleInviterAction: (String?) -> Unit) {
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                Log.i("ReferralSystem", "InstallReferrer ok")

                // Reads the field rather than a captured client, so a later request that replaced
                // referrerClient would make this act on the newer client.
                referrerClient?.apply {
                    try {
                        // If no referrer details come back, referrerLink is null and the callback
                        // still receives that null.
                        val referrerLink = installReferrer?.installReferrer
                        Log.e("ReferralSystem", "getInstallReferrer RemoteException: $referrerLink")

                        handleInviterAction(referrerLink)
                    } catch (remoteException: RemoteException) {
                        Log.e("ReferralSystem", "getInstallReferrer RemoteException: ${remoteException.message}")
                    } catch (ioException: IOException) {
                        Log.e("ReferralSystem", "getInstallReferrer IOException: ${ioException.message}")
                    } finally {
                        // The connection is ended whether reading succeeded or a caught exception
                        // occurred; for non-OK codes nothing here ends it.
                        endConnection()
                    }
                }
            }

            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> Log.i("ReferralSystem", "Feature not supported")
            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> Log.i("ReferralSystem", "Unable to connect to the service")
            else -> Log.i("ReferralSystem", "responseCode not found")
        }
    }
}
