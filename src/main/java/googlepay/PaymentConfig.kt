/*
 * Card networks, auth methods and gateway parameters that GooglePayUtils puts into its request
 * JSON; gatewayParams becomes the tokenization parameters object key for key.
 */
package googlepay

object PaymentConfig {
	val cardNetworks: MutableList<String> = mutableListOf(
		"AMEX",
		"DISCOVER",
		"JCB",
		"MASTERCARD",
		"VISA"
	)

	val authMethods: MutableList<String> = mutableListOf(
		"PAN_ONLY",
		"CRYPTOGRAM_3DS"
	)

	private val countryCodes: MutableList<String> = mutableListOf("RU")

	val gatewayParams: MutableMap<String, String> = mutableMapOf(
		"gateway" to "rbs",
		"gatewayMerchantId" to "DemoMerchant"
	)

	private val tokenParams: MutableMap<String, String> = mutableMapOf(
		"protocolVersion" to "ECv1",
		"publicKey" to "REPLACE_ME"
	)
}
