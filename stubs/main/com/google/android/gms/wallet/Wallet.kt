// Stand-in for the Google Pay API (com.google.android.gms.wallet, play-services-wallet, which no
// registry here serves). No Google Pay wallet can be reached here: isReadyToPay answers false, so
// the app hides Google Pay, and loadPaymentData fails. Only a test may set PaymentsClient.readyToPay.
package com.google.android.gms.wallet

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Wallet {
    class WalletOptions private constructor(val environment: Int) {
        class Builder {
            private var environment = 0

            fun setEnvironment(environment: Int): Builder = apply { this.environment = environment }

            fun build(): WalletOptions = WalletOptions(environment)
        }
    }

    @JvmStatic
    fun getPaymentsClient(activity: Activity, options: WalletOptions): PaymentsClient = PaymentsClient()
}

class PaymentsClient internal constructor() {
    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> = Tasks.forResult(readyToPay)

    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> =
        Tasks.forException(ApiException(Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Pay is not available")))

    companion object {
        /** Whether isReadyToPay answers true; false unless a test sets it. */
        @JvmStatic
        var readyToPay = false
    }
}

class IsReadyToPayRequest private constructor(private val json: String) {
    fun toJson(): String = json

    companion object {
        @JvmStatic
        fun fromJson(json: String): IsReadyToPayRequest = IsReadyToPayRequest(json)
    }
}

class PaymentDataRequest private constructor(private val json: String) {
    fun toJson(): String = json

    companion object {
        @JvmStatic
        fun fromJson(json: String): PaymentDataRequest = PaymentDataRequest(json)
    }
}

class PaymentData private constructor(private val json: String) {
    fun toJson(): String = json

    companion object {
        internal const val EXTRA = "com.google.android.gms.wallet.PaymentData"

        /** The payment data that AutoResolveHelper put into a result, or null. */
        @JvmStatic
        fun getFromIntent(intent: Intent): PaymentData? = intent.getStringExtra(EXTRA)?.let(::PaymentData)
    }
}

object AutoResolveHelper {
    /** The result code that carries a failed task's status. */
    const val RESULT_ERROR = 1
    private const val EXTRA_STATUS = "com.google.android.gms.wallet.Status"

    /**
     * Hands the task's outcome to [activity]'s onActivityResult under [requestCode]: RESULT_OK with
     * the payment data, RESULT_CANCELED, or RESULT_ERROR with the status of the failure.
     */
    @JvmStatic
    fun <T> resolveTask(task: Task<T>, activity: Activity, requestCode: Int) {
        task.addOnCompleteListener { done ->
            val data = Intent()
            val resultCode = when {
                done.isCanceled -> Activity.RESULT_CANCELED
                done.isSuccessful -> {
                    (done.result as? PaymentData)?.let { data.putExtra(PaymentData.EXTRA, it.toJson()) }
                    Activity.RESULT_OK
                }
                else -> {
                    val status = (done.exception as? ApiException)?.statusCode ?: CommonStatusCodes.INTERNAL_ERROR
                    data.putExtra(EXTRA_STATUS, status)
                    RESULT_ERROR
                }
            }
            activity.createPendingResult(requestCode, data, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
                .send(activity, resultCode, null)
        }
    }

    @JvmStatic
    fun getStatusFromIntent(intent: Intent?): Status? =
        intent?.takeIf { it.hasExtra(EXTRA_STATUS) }?.let { Status(it.getIntExtra(EXTRA_STATUS, CommonStatusCodes.INTERNAL_ERROR)) }
}
