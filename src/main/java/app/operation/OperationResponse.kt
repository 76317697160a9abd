/*
 * Gson model of one operation entry, with every value, amounts and date included, held as a
 * nullable string, so numbers and dates arrive unparsed and a missing key reads as null.
 */
package app.operation

import com.google.gson.annotations.SerializedName

data class OperationResponse(

	@field:SerializedName("place")
	val place: String? = null,

	@field:SerializedName("dateOperation")
	val dateOperation: String? = null,

	@field:SerializedName("amountEarn")
	val amountEarn: String? = null,

	@field:SerializedName("amountSpend")
	val amountSpend: String? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("state")
	val state: String? = null,

	@field:SerializedName("amount")
	val amount: String? = null,

	@field:SerializedName("extraAmount")
	val extraAmount: String? = null,

	@field:SerializedName("id")
	val id: String? = null
)
