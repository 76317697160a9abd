/*
 * Builds the Google Pay request JSON and reads the token from the result. One card method
 * (networks, auth methods, full billing address) feeds both the readiness check and the payment
 * request. Only the payment request adds gateway tokenization, transaction and merchant data. Both
 * requests start from a copy of the shared version object, and checkReadyToPay reports
 * asynchronously through a callback.
 */
package googlepay

import android.app.Activity
import android.util.Log
import app.util.toBase64
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object GooglePayUtils {
	/**
	 * Shared template; callers copy it before adding keys, so it keeps only the two version
	 * fields.
	 */
	private val baseRequest: JSONObject = JSONObject().apply {
		put("apiVersion", 2)
		put("apiVersionMinor", 0)
	}

	/**
	 * Built from PaymentConfig when this object is first initialized, unlike gatewayParams, which
	 * is read on every tokenizationSpecification call.
	 */
	private val allowedCardNetworks: JSONArray = JSONArray(PaymentConfig.cardNetworks)
	private val allowedAuthMethods: JSONArray = JSONArray(PaymentConfig.authMethods)
	private val micros = BigDecimal(1000000.0)

	private fun baseCardPaymentMethod(): JSONObject {
		return JSONObject().apply {
			val parameters = JSONObject().apply {
				put("allowedAuthMethods", allowedAuthMethods)
				put("allowedCardNetworks", allowedCardNetworks)
				put("billingAddressRequired", true)
				val billingAddressParameters = JSONObject()
				billingAddressParameters.put("format", "FULL")
				put("billingAddressParameters", billingAddressParameters)
				put("assuranceDetailsRequired", true)
			}
			put("type", "CARD")
			put("parameters", parameters)
		}
	}

	private fun cardPaymentMethod(): JSONObject {
		val cardPaymentMethod = baseCardPaymentMethod()
		// Readiness checks use the base method alone; only a payment request carries the gateway
		// tokenization.
		cardPaymentMethod.put("tokenizationSpecification", tokenizationSpecification())
		return cardPaymentMethod
	}

	private fun tokenizationSpecification(): JSONObject {
		return JSONObject().apply {
			put("type", "PAYMENT_GATEWAY")
			put("parameters", JSONObject(PaymentConfig.gatewayParams as Map<*, *>))
		}
	}

	private fun merchantInfo(): JSONObject {
		return JSONObject().put("merchantName", "DemoMerchant")
	}

	private fun transactionInfo(price: String): JSONObject {
		return JSONObject().apply {
			put("totalPrice", price)
			put("totalPriceStatus", "FINAL")
			put("countryCode", "RU")
			put("currencyCode", "RUB")
			put("checkoutOption", "COMPLETE_IMMEDIATE_PURCHASE")
		}
	}

	fun getPaymentsClient2(activity: Activity): PaymentsClient {
		val walletOptions = Wallet.WalletOptions.Builder()
			.setEnvironment(1)
			.build()

		return Wallet.getPaymentsClient(activity, walletOptions)
	}

	fun paymentDataRequest(price: String): JSONObject? {
		return try {
			// Parsing the template's string gives a new object, so the puts below add no keys to
			// baseRequest.
			val paymentDataRequest = JSONObject(baseRequest.toString())

			paymentDataRequest.put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod()))
			paymentDataRequest.put("transactionInfo", transactionInfo(price))
			paymentDataRequest.put("merchantInfo", GooglePayUtils.merchantInfo())
			paymentDataRequest

		} catch (e: JSONException) {
			null
		}
	}

	/**
	 * getJSONObject and getString throw JSONException when paymentMethodData, tokenizationData or
	 * token is missing; handlePaymentData in GooglePayImpl catches it. The raw token string is
	 * passed through toBase64 before being returned.
	 */
	fun extractToken(paymentData: PaymentData): String? {
		val paymentInformation = paymentData.toJson()
		val info = JSONObject(paymentInformation)
		val tokenizationData = info.getJSONObject("paymentMethodData")
			.getJSONObject("tokenizationData")
		val tokenizationJson = tokenizationData.getString("token")
		return tokenizationJson.toBase64()
	}

	fun checkReadyToPay(client: PaymentsClient, googlePayAvailableAction: (Boolean) -> Unit) {
		// If the request JSON cannot be built, nothing is sent and the callback is never called.
		GooglePayUtils.isReadyToPayRequest()?.also {
			val request = IsReadyToPayRequest.fromJson(it.toString())
			val task = client.isReadyToPay(request)
			task.addOnCompleteListener { completedTask ->
				onReadyToPayResult(googlePayAvailableAction, completedTask)
			}
		}
	}

	fun isReadyToPayRequest(): JSONObject? {
		return try {
			val req = JSONObject(baseRequest.toString())
			req.put("allowedPaymentMethods", JSONArray().put(baseCardPaymentMethod()))
			req
		} catch (e: JSONException) {
			null
		}
	}

	/**
	 * The action runs only when the task yields a non-null result; if the task failed with an
	 * ApiException, the failure is logged and the action is not called, so callers receive no
	 * false on error.
	 */
	private fun onReadyToPayResult(googlePayAvailableAction: (Boolean) -> Unit, completedTask: Task<Boolean>) {
		try {
			completedTask.getResult(ApiException::class.java)?.let(googlePayAvailableAction)
		} catch (e: ApiException) {
			e.printStackTrace()
			Log.w(Int::class.java.simpleName, "isReadyToPay failed: $e")
		}
	}
}
