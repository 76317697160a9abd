/*
 * JSON body for a delivery time range query.
 */
package delivery3

import com.google.gson.annotations.SerializedName

data class DeliveryRangeRequest(
    @SerializedName("delivery_type") private val deliveryType: String,
    @SerializedName("delivery_fast") private val isFastDelivery: Boolean?,
    @SerializedName("coordinates") private val coordinates: List<String>?
)
