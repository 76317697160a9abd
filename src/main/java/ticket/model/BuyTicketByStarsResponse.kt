/*
 * Gson fills these properties from the JSON keys in SerializedName; all are nullable and default
 * to null, so keys absent from a reply stay null.
 */
package ticket.model

import com.google.gson.annotations.SerializedName

data class BuyTicketByStarsResponse(

    @SerializedName("state") val state: String? = null,
    @SerializedName("spent") val spent: Double? = null,
    @SerializedName("exitTo") val exitTo: String? = null,

    @SerializedName("code") val code: Int? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("detailedMessage") val detailedMessage: String? = null

)
