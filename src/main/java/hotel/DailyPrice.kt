/*
 * One date with its price as a Float; both may be null.
 */
package hotel

import com.google.gson.annotations.SerializedName

class DailyPrice(
	@field:SerializedName("price")
	val price: Float? = null,
	@field:SerializedName("date")
	val date: String? = null
)
