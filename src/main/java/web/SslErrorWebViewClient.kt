/*
 * Handles SSL errors in a web view by testing each SslErrorType ordinal against the reported
 * SslError, cancelling the load when any of them is set and proceeding only otherwise.
 */
package web

import android.net.http.SslError
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

open class SslErrorWebViewClient : WebViewClient() {

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, e: SslError?) {
        var hasError = false
        for (type in SslErrorType.values()) {
            // The ordinal is passed as the SslError code, so enum order must match the platform
            // constants from SSL_NOTYETVALID at 0 to SSL_INVALID at 5.
            if (e != null && e.hasError(type.ordinal)) {
                Log.d("Ssl cert error", "$type error is occurred!")
                handler?.cancel()
                hasError = true
            }
        }
        // The page is only loaded when no certificate error was reported
        if (!hasError) {
            handler?.proceed()
        }
    }

    enum class SslErrorType{
        SSL_NOTYETVALID,
        SSL_EXPIRED,
        SSL_IDMISMATCH,
        SSL_UNTRUSTED,
        SSL_DATE_INVALID,
        SSL_INVALID
    }
}
