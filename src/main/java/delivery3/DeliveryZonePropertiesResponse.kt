/*
 * Zone delivery time and minimum order sum, both kept as strings.
 */
package delivery3

import com.google.gson.annotations.SerializedName

data class DeliveryZonePropertiesResponse(
    @SerializedName("delivery_time") val deliveryTime: String?,
    @SerializedName("order_min_sum") val orderMinSum: String?
)
