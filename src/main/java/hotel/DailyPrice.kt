package hotel

import lq.c_2

/**
 * The price is a Float here, while room prices are strings, so convert before combining them.
 */
class DailyPrice(
	@field:c_2("price")
	val price: Float? = null,
	@field:c_2("date")
	val date: String? = null
)
