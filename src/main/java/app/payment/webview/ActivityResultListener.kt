/*
 * Callback contract that passes on an activity's request code, result code and optional result
 * intent.
 */
package app.payment.webview

import android.content.Intent

interface ActivityResultListener {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
