/*
 * Runs a Google Pay card payment. setup stores a payments client and a token callback, and
 * requestPayment opens the payment sheet through AutoResolveHelper. The host's activity result,
 * passed to onActivityResult, becomes a token for that callback. setup must run first, because
 * both lateinit fields are read later.
 */
package googlepay

import android.app.Activity
import android.content.Intent
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import org.json.JSONException

class GooglePayImpl : GooglePayHandler {
	private lateinit var paymentsClient: PaymentsClient
	private lateinit var gpayAction: (String) -> Unit

	override fun setup(activity: Activity, gpayAction: (String) -> Unit) {
		paymentsClient = GooglePayUtils.getPaymentsClient2(activity)
		this.gpayAction = gpayAction
	}

	override fun requestPayment(activity: Activity) {
		// The price string is fixed here; if the JSON cannot be built, paymentDataRequest returns
		// null and no sheet is shown.
		GooglePayUtils.paymentDataRequest("15")?.let {
			val request = PaymentDataRequest.fromJson(it.toString())
			AutoResolveHelper.resolveTask(
				paymentsClient.loadPaymentData(request),
				activity,
				LOAD_PAYMENT_DATA_REQUEST_CODE
			)
		}
	}

	/**
	 * Receives no request code, so any result handed in is treated as the outcome of
	 * requestPayment.
	 */
	override fun onActivityResult(resultCode: Int, data: Intent?) {
		when (resultCode) {
			Activity.RESULT_OK -> {
				if (data != null)
					PaymentData.getFromIntent(data)?.let { handlePaymentData(it) }
			}
			// error result delivered by AutoResolveHelper
			1 -> {
				if (AutoResolveHelper.getStatusFromIntent(data) != null) {
					onCancelled()
				}
			}
			else -> {
			}
		}
	}

	private fun handlePaymentData(paymentData: PaymentData) {
		try {
			GooglePayUtils.extractToken(paymentData)?.let { token ->
				gpayAction(token)
			}
		} catch (e: JSONException) {
			e.printStackTrace()
		}
	}

	/**
	 * Builds its own client, so this works without setup.
	 */
	override fun checkAvailability(activity: Activity, googlePayAvailableAction: (Boolean) -> Unit) {
		GooglePayUtils.checkReadyToPay(
			GooglePayUtils.getPaymentsClient2(activity),
			googlePayAvailableAction
		)
	}

	private fun onCancelled() {}

	companion object {
		private const val LOAD_PAYMENT_DATA_REQUEST_CODE = 991
	}
}
