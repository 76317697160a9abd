/*
 * Holds QR payment fields as strings that default to empty, and also exposes the features
 * comma-joined.
 */
package app.payment3

data class QrPaymentInfo(
    val sum: String = "",
    val point: String = "",
    val additionalInfo: String = "",
    val id: String = "",
    val terminalId: String = "",
    val features: List<String> = emptyList(),
) {
    val featuresJoined get() =  features.joinToString(",")
}
