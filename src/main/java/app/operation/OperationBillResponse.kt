package app.operation

import lq.c_2

/**
 * Totals are Double but the earn, spend and extra amounts are Strings, so callers must parse them.
 * Every field defaults to null.
 */
data class OperationBillResponse(
	@field:c_2("goods")
	val goods: List<Good?>? = null,

	@field:c_2("total")
	val total: Double? = null,

	@field:c_2("leftToPay")
	val leftToPay: Double? = null,

	@field:c_2("amountEarn")
	val amountEarn: String? = null,

	@field:c_2("amountSpend")
	val amountSpend: String? = null,

	@field:c_2("extraAmount")
	val extraAmount: String? = null,

	@field:c_2("receipt_link")
	val receiptLink: String? = null,
) {
	/**
	 * The goods list and each entry in it may be null.
	 */
	data class Good(
		@field:c_2("name")
		val name: String? = null,

		@field:c_2("price")
		val price: Double? = null,

		@field:c_2("count")
		val count: Int? = null,

		@field:c_2("code")
		val code: String? = null,

		@field:c_2("orderNum")
		val orderNum: Int? = null,

		@field:c_2("spend")
		val spend: Double? = null,

		@field:c_2("earn")
		val earn: Double? = null
	)
}
