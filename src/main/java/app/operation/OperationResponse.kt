package app.operation

import lq.c_2

/**
 * Every field is a nullable String defaulting to null, including amounts and the date, so callers
 * parse and null-check.
 */
data class OperationResponse(

	@field:c_2("place")
	val place: String? = null,

	@field:c_2("dateOperation")
	val dateOperation: String? = null,

	@field:c_2("amountEarn")
	val amountEarn: String? = null,

	@field:c_2("amountSpend")
	val amountSpend: String? = null,

	@field:c_2("type")
	val type: String? = null,

	@field:c_2("state")
	val state: String? = null,

	@field:c_2("amount")
	val amount: String? = null,

	@field:c_2("extraAmount")
	val extraAmount: String? = null,

	@field:c_2("id")
	val id: String? = null
)
