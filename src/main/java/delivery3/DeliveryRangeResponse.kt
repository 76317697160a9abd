/*
 * Start and end of a delivery time range, both optional strings.
 */
package delivery3

import com.google.gson.annotations.SerializedName

data class DeliveryRangeResponse(
    @SerializedName("start") val startTime: String?,
    @SerializedName("end") val endTime: String?
)
