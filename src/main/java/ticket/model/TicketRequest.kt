/*
 * Gson reads the private fields by reflection and writes them under their SerializedName keys.
 */
package ticket.model

import com.google.gson.annotations.SerializedName

data class TicketRequest(

    @SerializedName("isSurchargeFromACreditCard") private val isExtraPayment: Boolean,
    @SerializedName("ticketCode") private val ticketNumber: String

)
