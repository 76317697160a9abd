/*
 * Search parameters serialized under camelCase keys; counts travel as strings, children as a list
 * of strings, and promoCode may be null.
 */
package hotel

import com.google.gson.annotations.SerializedName

class HotelSearchRequest(
	@SerializedName("hotelCode")
	val hotelCode: String,
	@SerializedName("startDate")
	val startDate: String,
	@SerializedName("endDate")
	val endDate: String,
	@SerializedName("adults")
	val adults: String,
	@SerializedName("children")
	val children: List<String>,
	@SerializedName("promoCode")
	val promoCode: String?
)
