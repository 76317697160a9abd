/*
 * Delivery settings read from JSON; only the work time is publicly readable, and the other fields
 * stay private.
 */
package delivery3

import com.google.gson.annotations.SerializedName

data class DeliverySettingsResponse(
    @SerializedName("phone") private val phone: String?,
    @SerializedName("work_time") val workTime: TypedWorkTimeResponse?,
    @SerializedName("payment_types") private val paymentTypes: List<String>?,
    @SerializedName("retail_point_id") private val retailPointId: Long?
)
