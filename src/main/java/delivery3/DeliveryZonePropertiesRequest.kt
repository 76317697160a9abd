/*
 * JSON body carrying coordinates used to query delivery zone properties.
 */
package delivery3

import com.google.gson.annotations.SerializedName

data class DeliveryZonePropertiesRequest(
    @SerializedName("coordinates") private val coordinates: List<String>?
)
