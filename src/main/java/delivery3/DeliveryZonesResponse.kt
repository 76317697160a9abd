/*
 * Gson fills zones from the JSON key "zones"; null when that key is absent.
 */
package delivery3

import com.google.gson.annotations.SerializedName

data class DeliveryZonesResponse(
    @SerializedName("zones") val zones: List<DeliveryMapFeaturesResponse>? = null
)
