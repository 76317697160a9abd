/*
 * A Gson-parsed reply whose properties all default to null. Callers must null-check each field,
 * since Gson leaves any missing key unset.
 */
package ticket.model

import com.google.gson.annotations.SerializedName

data class BuyTicketResponse(

    @SerializedName("rrn") val rrn: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("errorCode") val errorCode: Int? = null,
    @SerializedName("spent") val spent: Double? = null,
    @SerializedName("earned") val earned: Double? = null,
    @SerializedName("leftToPay") val leftToPay: Double? = null,
    @SerializedName("needSmsConfirm") val needSmsConfirm: Boolean? = null,
    @SerializedName("exitTo") val exitTo: String? = null,

    @SerializedName("code") val code: Int? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("detailedMessage") val detailedMessage: String? = null

)
