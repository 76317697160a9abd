/*
 * Sends a card number together with an rrn value as JSON.
 */
package app.card

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin property plasticCardNumber is written under the JSON key cardNum.
 */
data class CardWithCheckRequest (
    @SerializedName("cardNum")
    val plasticCardNumber: String? = null,
    @SerializedName("rrn")
    val rrn: String? = null
)
