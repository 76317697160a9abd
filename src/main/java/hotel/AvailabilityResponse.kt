/*
 * Gson-mapped list of per-date prices; null when the key is absent.
 */
package hotel

import com.google.gson.annotations.SerializedName

class AvailabilityResponse(
	@field:SerializedName("availability_date")
	val availabilityDate: List<DailyPrice>? = null
)
