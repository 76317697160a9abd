/*
 * Gson model of one tariff. Id, price, duration, conditions and percent may be null, while
 * subscriptionType and unitMeasurement are declared as non-null strings.
 */
package subscription

import com.google.gson.annotations.SerializedName

data class TariffResponse(
    @SerializedName("id") val id: Long?,
    @SerializedName("price") val price: String?,
    @SerializedName("duration") val duration: Int?,
    @SerializedName("conditions") val conditions: String?,
    @SerializedName("percent") val percent: Int?,
    @SerializedName("subscriptionType") val subscriptionType: String,
    @SerializedName("unitMeasurement") val unitMeasurement: String
)
