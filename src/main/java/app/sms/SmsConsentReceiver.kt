/*
 * Listens for SMS User Consent broadcasts and passes the consent Intent to a listener. attach
 * starts the consent request and registers the receiver, detach unregisters it, so the two calls
 * must be paired. onReceive forwards the Intent only for the retrieved-SMS action with SUCCESS
 * status, and only while a listener set by setResultListener has not been cleared by cancel.
 */
package app.sms

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import app.activity.ActivityCallbacks
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsConsentReceiver : BroadcastReceiver(), ActivityCallbacks {
    private var listener: ((Intent) -> Unit)? = null

    override fun cancel() {
        listener = null
    }

    override val tag: String
        get() = SmsRetriever.EXTRA_SMS_MESSAGE

    override fun attach(activity: Activity) {
        // A null sender number asks for consent on a matching message from any sender.
        SmsRetriever.getClient(activity).startSmsUserConsent(null)
        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Android 13 and later take an explicit export flag; the broadcast comes from outside the
        // app, so the receiver is exported, while SEND_PERMISSION restricts who may send it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(
                this,
                filter,
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            activity.registerReceiver(this, filter, SmsRetriever.SEND_PERMISSION, null)
        }
    }

    override fun detach(activity: Activity) {
        // unregisterReceiver throws if this receiver is not registered, so detach needs a prior
        // attach.
        activity.unregisterReceiver(this)
    }

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        // A broadcast without extras is ignored.
        val extras = intent.extras ?: return
        val status: Status =
            extras.get(SmsRetriever.EXTRA_STATUS) as Status
        if (status.statusCode == CommonStatusCodes.SUCCESS) {
            val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
            if (consentIntent != null) {
                // A null listener, before setResultListener or after cancel, drops the Intent
                // silently.
                listener?.invoke(consentIntent)
            }
        }
    }

    override fun setResultListener(action: (Intent) -> Unit) {
        // Each call replaces the previous listener.
        listener = { intent -> action(intent) }
    }
}
