/*
 * Gson model of an operation's bill: overall totals plus a list of goods lines. Every field is
 * nullable and defaults to null, so a key absent from the JSON reads as null.
 */
package app.operation

import com.google.gson.annotations.SerializedName

/**
 * total and leftToPay parse as Double, while amountEarn, amountSpend and extraAmount stay as raw
 * strings.
 */
data class OperationBillResponse(
	@field:SerializedName("goods")
	val goods: List<Good?>? = null,

	@field:SerializedName("total")
	val total: Double? = null,

	@field:SerializedName("leftToPay")
	val leftToPay: Double? = null,

	@field:SerializedName("amountEarn")
	val amountEarn: String? = null,

	@field:SerializedName("amountSpend")
	val amountSpend: String? = null,

	@field:SerializedName("extraAmount")
	val extraAmount: String? = null,

	@field:SerializedName("receipt_link")
	val receiptLink: String? = null,
) {
	/**
	 * One bill line; entries of goods may themselves be null.
	 */
	data class Good(
		@field:SerializedName("name")
		val name: String? = null,

		@field:SerializedName("price")
		val price: Double? = null,

		@field:SerializedName("count")
		val count: Int? = null,

		@field:SerializedName("code")
		val code: String? = null,

		@field:SerializedName("orderNum")
		val orderNum: Int? = null,

		@field:SerializedName("spend")
		val spend: Double? = null,

		@field:SerializedName("earn")
		val earn: Double? = null
	)
}
