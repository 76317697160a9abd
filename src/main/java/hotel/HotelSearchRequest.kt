package hotel

import lq.c_2

/**
 * Counts and dates are sent as strings, and promoCode may be null.
 */
class HotelSearchRequest(
	@c_2("hotelCode")
	val hotelCode: String,
	@c_2("startDate")
	val startDate: String,
	@c_2("endDate")
	val endDate: String,
	@c_2("adults")
	val adults: String,
	@c_2("children")
	val children: List<String>,
	@c_2("promoCode")
	val promoCode: String?
)
