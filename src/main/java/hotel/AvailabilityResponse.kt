package hotel

import lq.c_2

/**
 * The list may be null, so check it before iterating over the daily prices.
 */
class AvailabilityResponse(
	@field:c_2("availability_date")
	val availabilityDate: List<DailyPrice>? = null
)
